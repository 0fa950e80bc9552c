/*
 * Drives the test-mode question pager. getDate fetches the paper and decrypts it for VIP papers.
 * It then refills list, resets the QuestionsYearAdpater answer sheet and shows a one-time guide
 * when questions arrived. getAdpater() must be called first, since the response handler uses the
 * adapter field directly. Pager clicks open the answer sheet in test mode 1 or ask to submit; a
 * confirmed submit opens the end screen with the paper identifiers and paperSumsTime.
 */
package com.prisatix.smallcollege.home.viewmodel;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityQuestionyearLayoutBinding;
import com.prisatix.smallcollege.home.adapter.QuestionsYearAdpater;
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
import library.tools.ToastUtil;
import library.tools.commonTools.UnicodeUtile;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.DialogUtils;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

public class QuestionsYearVModel extends BaseVModel<ActivityQuestionyearLayoutBinding> implements CommPagerBindAdapter.OnPagerItemClickListener {
    public List<QuestionBean> list = new ArrayList<>();
    public String pagerType;
    public String subjectCode;
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<QuestionBean>>() {
    }.getType();
    private QuestionsYearAdpater adpater;
    public long pouseTime;
    public boolean isCollection;
    public String pagerCode;
    /**
     * Forwarded to the end screen unchanged; nothing here reads or updates it.
     */
    public int paperSumsTime;
    public boolean sharePaper;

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
        // pagerType must be non-null here, because a switch on a null String throws
        // NullPointerException; any value but VIP_EXAMS uses the per-subject endpoint.
        switch (pagerType) {
            case "VIP_EXAMS":
                httpRequest.setPath("/v1/paper/paperUser/paper");
                break;
            default:
                httpRequest.setPath("/v1/paper/paperUser/userGetPaper/subject");
                break;
        }
        RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext, true) {
            @Override
            public void onResult(ApiResponse bean) {
                // A null result becomes the text "null", which Gson parses to a null list, so list
                // ends up empty and no guide is shown.
                String result = "" + bean.getResult();
                switch (pagerType) {
                    case "VIP_EXAMS":
                        if (!TextUtils.isEmpty(result)) {
                            String objStr = UnicodeUtile.getFixStr(result);
                            result = DataDecoder.getInstance().decrypt(objStr.replace("\"", ""));
                        }
                        break;
                }
                // Cleared after decryption and right before parsing, so each response replaces the
                // previous questions rather than adding to them.
                list.clear();
                List<QuestionBean> questionBeans = gson.fromJson(result, type);
                if (null != questionBeans) {
                    list.addAll(questionBeans);
                    // resetSheet rebuilds the adapter's answer-sheet state from the new questions
                    // before the adapter is set on the pager again.
                    adpater.resetSheet(list);
                    bind.viewPager.setAdapter(adpater);
                }
                // The guide is shown only after a response that yields at least one question.
                if (list.size() > 0) {
                    showGuid();
                }
            }

            @Override
            public void onError(int errorId, String msg) {
                // A failed request only shows the message; list and the pager keep their previous
                // content.
                ToastUtil.showShort(msg);
            }
        });
    }

    public void showGuid() {
        try {
            // mContext must be an Activity for this cast; alwaysShow(false) lets the guide library
            // skip the page once shown under label guid_4, and any exception from the cast or the
            // library is caught and ignored.
            NewbieGuide.with((Activity) mContext).setLabel("guid_4")
                    .alwaysShow(false)
                    .addGuidePage(GuidePage.newInstance()
                            .setEverywhereCancelable(false)
                            .setLayoutRes(R.layout.guid_4, R.id.btnKnow))
                    .show();
        } catch (Exception e) {

        }
    }

    public QuestionsYearAdpater getAdpater() {
        if (null == adpater) {
            // Created once; the constructor takes pagerCode before subjectCode, the reverse of the
            // QuestionsAdpater argument order.
            adpater = new QuestionsYearAdpater(mContext, R.layout.questionsyear_item, list, pagerCode, subjectCode);
            adpater.setOnClickListener(this);
        }
        return adpater;
    }

    @Override
    public void onClick(View view, int position, String action) {
        if (TextUtils.equals(list.get(position).getTypeCode(), "SINGLE_CHOICE")) {

        } else if (TextUtils.equals(list.get(position).getTypeCode(), "MULTIPLE_CHOICE")) {

        }
        // Action "0" opens the answer sheet with testMode 1, which makes SheetVModel show its test
        // layout, and a 1-based currentPosition.
        if (TextUtils.equals(action, "0")) {
            List<PaperStatus> answerList = adpater.getSheetItems();
            Intent intent = new Intent(mContext, SheetActivity.class);
            intent.putExtra("paperCode", pagerCode);
            intent.putExtra("pagerType", pagerType);
            intent.putExtra("isCollection", isCollection);
            intent.putExtra("sharePaper", sharePaper);
            intent.putExtra("currentPosition", position + 1);
            intent.putExtra("sheetAnswer", (Serializable) answerList);
            intent.putExtra("testMode", 1);
            intent.putExtra("subjectCode", subjectCode);
            updataView.startActivity(intent, false);
        } else if (TextUtils.equals(action, "1")) {
            // Action "1" always asks for confirmation whatever the load state; other action values
            // are ignored.
            showProblemSubmit();
        }
    }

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

    public void intentToEndActivity(String from) {
        Intent intent = new Intent(mContext, QuestionsEndTwoActivity.class);
        // getAdpater() makes sure an adapter exists, so getCount() can supply the question count
        // even before any load.
        intent.putExtra("problemNum", getAdpater().getCount());
        intent.putExtra("from", from);
        intent.putExtra("paperCode", pagerCode);
        intent.putExtra("subjectCode", subjectCode);
        intent.putExtra("pagerType", pagerType);
        intent.putExtra("paperSumsTime", paperSumsTime);
        intent.putExtra("sharePaper", sharePaper);
        intent.putExtra("isCollection", isCollection);
        updataView.startActivity(intent, true);
    }
}
