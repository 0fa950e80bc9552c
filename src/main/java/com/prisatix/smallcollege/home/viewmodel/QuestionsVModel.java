/*
 * Drives the practice-mode question pager. getDate builds a PaperRequest from the public fields,
 * picks the endpoint by paper type, and on a reply refills list before showing either the pager or
 * the empty layout. The caller sets pagerType, pagerCode, subjectCode and the flags. It must call
 * getAdpater() before getDate() or setTextSize(), since those use the adapter field directly.
 * Pager clicks come back through onClick, which opens the answer sheet in test mode 0, confirms
 * submission or moves between pages; both ways of finishing go through intentToEndActivity.
 */
package com.prisatix.smallcollege.home.viewmodel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.QuestionsBinding;
import com.prisatix.smallcollege.home.adapter.QuestionsAdpater;
import com.prisatix.smallcollege.home.model.PaperStatus;
import com.prisatix.smallcollege.home.model.QuestionBean;
import com.prisatix.smallcollege.home.request.PaperRequest;
import com.prisatix.smallcollege.home.view.activity.QuestionsEndTwoActivity;
import com.prisatix.smallcollege.home.view.activity.SheetActivity;
import com.prisatix.smallcollege.tools.DataDecoder;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.adapter.baseAdapter.CommPagerBindAdapter;
import library.tools.commonTools.UnicodeUtile;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.DialogUtils;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

public class QuestionsVModel extends BaseVModel<QuestionsBinding> implements CommPagerBindAdapter.OnPagerItemClickListener {
    /**
     * Cleared at the start of every successful response, so a reply that parses to nothing leaves
     * it empty and the empty layout shown.
     */
    public List<QuestionBean> list = new ArrayList<>();//数据列表
    private QuestionsAdpater adpater;                   //适配器
    private Gson gson = new GsonBuilder().create();     //gson解析
    private Type type = new TypeToken<List<QuestionBean>>() {
    }.getType(); //解析的类型
    public String pagerType;
    public boolean isCollection;
    public String pagerCode;
    public String subjectCode;
    public boolean sharePaper;

    /**
     * 根据试卷类型设置标题
     */
    public void setTile() {
        // A collection paper takes this title whatever pagerType is; a type outside the four
        // listed leaves the title text unchanged.
        if (isCollection) {
            bind.titleText.setText(R.string.collectin_title);
        } else if (TextUtils.equals(pagerType, "OLD_EXAMS")) {
            bind.titleText.setText(R.string.problem_title);
        } else if (TextUtils.equals(pagerType, "VIP_EXAMS")) {
            bind.titleText.setText(R.string.vip_titles);
        } else if (TextUtils.equals(pagerType, "MOCK_EXAMS")) {
            bind.titleText.setText(R.string.simulationTitle);
        } else if (TextUtils.equals(pagerType, "BASE_EXAMS")) {
            bind.titleText.setText(R.string.dayPractice_titles);
        }
    }


    /**
     * 获取分卷数据
     */
    public void getDate() {
        PaperRequest request = new PaperRequest();
        request.setPaperCode(pagerCode);
        request.setUserId(SpManager.getLString("userId"));
        request.setSubjectCode(subjectCode);
        request.setPaperType(pagerType);
        request.setSharePaper(sharePaper);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setBsrqBean(request);
        httpRequest.setRequestMethod("GET");
        // VIP papers come from a separate endpoint, and only their response is decrypted in
        // onResult.
        if (TextUtils.equals(pagerType, "VIP_EXAMS")) {
            httpRequest.setPath("/v1/paper/paperUser/paper");
        } else {
            httpRequest.setPath("/v1/paper/paperUser/userGetPaper/subject");
        }
        RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext, true) {
            @Override
            public void onResult(ApiResponse bean) {
                list.clear();
                // Concatenating with "" turns a null result into the text "null", which Gson
                // parses to a null list, so list stays empty and the empty layout appears.
                String result = "" + bean.getResult();
                if (TextUtils.equals(pagerType, "VIP_EXAMS")) {
                    if (!TextUtils.isEmpty(result)) {
                        // The VIP payload is normalised by getFixStr and stripped of every double
                        // quote before DataDecoder decrypts it into the JSON array that Gson reads
                        // below.
                        String objStr = UnicodeUtile.getFixStr(result);
                        result = DataDecoder.getInstance().decrypt(objStr.replace("\"", ""));
                    }
                }
                List<QuestionBean> questionBeans = gson.fromJson(result, type);
                if (null != questionBeans) {
                    list.addAll(questionBeans);
                    // adpater must already exist, since getAdpater() is not called here; the
                    // adapter is set on the pager again after its answers are initialised from the
                    // new list.
                    adpater.initAnswers(list);
                    bind.viewPager.setAdapter(adpater);
                }
                updateEmptyState();
            }

            @Override
            public void onError(int errorId, String msg) {
                // A failed request leaves list as it was and only refreshes the visibility of the
                // pager, empty layout and bottom bar.
                updateEmptyState();
            }
        });
    }

    public QuestionsAdpater getAdpater() {
        if (null == adpater) {
            // Created once and reused; the same instance is set on the pager after each load and
            // reports clicks to this view model.
            adpater = new QuestionsAdpater(mContext, R.layout.questions_item, list, subjectCode, pagerCode);
            adpater.setOnClickListener(this);
        }
        return adpater;
    }


    @Override
    public void onClick(View view, int position, String action) {
        if (TextUtils.equals(list.get(position).getTypeCode(),"SINGLE_CHOICE")){

        }else if (TextUtils.equals(list.get(position).getTypeCode(),"MULTIPLE_CHOICE")){

        }
        if (TextUtils.equals(action, "0")) {  //答题卡
            List<PaperStatus> sheetItems = adpater.getAnswerList();
            Intent intent = new Intent(mContext, SheetActivity.class);
            intent.putExtra("paperCode", pagerCode);
            intent.putExtra("testMode", 0);
            intent.putExtra("pagerType", pagerType);
            // The sheet receives a 1-based position, so the first question is sent as 1;
            // SheetVModel compares it against running totals of question counts.
            intent.putExtra("currentPosition", position + 1);
            intent.putExtra("sheetAnswer", (Serializable) sheetItems);
            intent.putExtra("isCollection", isCollection);
            intent.putExtra("sharePaper", sharePaper);
            intent.putExtra("subjectCode", subjectCode);
            updataView.startActivity(intent, false);
        } else if (TextUtils.equals(action, "1")) { //提交试卷
            // Submission asks for confirmation only when the adapter's requesting flag is set and
            // questions were loaded; otherwise the screen just closes.
            if (adpater.requesting && list.size() > 0) {
                showProblemSubmit();
            } else {
                updataView.closeActivity();
            }
        } else if (TextUtils.equals(action, "2")) { //上一条
            bind.viewPager.setCurrentItem(position - 1);
        } else if (TextUtils.equals(action, "3")) { //下一条
            // On the last page Next opens the end screen instead of paging: with 10 questions,
            // position 9 gives getCount() 10 == 9 + 1.
            if (adpater.getCount() == position + 1) {
                intentToEndActivity("QuestionsActivity");
                return;
            }
            bind.viewPager.setCurrentItem(position + 1);
        }
    }

    /**
     * 确定提交试卷
     */
    public void showProblemSubmit() {
        DialogUtils.showSureDialog(mContext, "是否确定交卷?", "确定交卷",
                "取消", new DialogUtils.IdialogCallBack() {
                    @Override
                    public void doSure() {
                        intentToEndActivity("pagerSubmit");
                    }

                    @Override
                    public void doCanle() {

                    }
                });
    }

    /**
     * 没有数据的时候的提示
     */
    private void updateEmptyState() {
        bind.viewPager.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
        bind.emptyLayout.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
        bind.emptyText.setText(R.string.emptyInfo);
        bind.bottomLayout.setVisibility(list.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置字体的大小
     */
    public void setTextSize(int textSize) {
        // Stores the size on every loaded question and redraws through the adapter, which must
        // already exist.
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setTextSize(textSize);
        }
        adpater.notifyDataSetChanged();
    }

    /**
     * 跳转到交卷页面
     */
    public void intentToEndActivity(String from) {
        Intent intent = new Intent(mContext, QuestionsEndTwoActivity.class);
        // getAdpater() is used rather than the field, so a count is available even if no adapter
        // was made yet; from tells the end screen whether it came from Next on the last page or a
        // confirmed submit.
        intent.putExtra("problemNum", getAdpater().getCount());
        intent.putExtra("from", from);
        intent.putExtra("paperCode", pagerCode);
        intent.putExtra("subjectCode", subjectCode);
        intent.putExtra("pagerType", pagerType);
        intent.putExtra("isCollection", isCollection);
        intent.putExtra("sharePaper", sharePaper);
        updataView.startActivity(intent, true);
    }
}
