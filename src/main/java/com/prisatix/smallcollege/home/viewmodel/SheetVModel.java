/*
 * Builds the answer-sheet screen. setInfo picks the practice or test layout from testMode,
 * getPagerIntroduce fetches the paper's question types, and getSheetData splits the flat
 * sheetAnswer list into one PagerInfo group per type for the SheetAdapter. The caller fills
 * sheetAnswer, currentPosition (1-based), testMode and the paper identifiers first. It must call
 * getSheetAdapter() before data arrives, as getSheetData notifies the field directly. The buttons
 * end the paper through QuestionsEndTwoActivity, return to the list screen for the paper type, or
 * post an EventModel on EventBus and close.
 */
package com.prisatix.smallcollege.home.viewmodel;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivitySheetBinding;
import com.prisatix.smallcollege.home.adapter.SheetAdapter;
import com.prisatix.smallcollege.home.model.PagerInfo;
import com.prisatix.smallcollege.home.model.PagerQuestionType;
import com.prisatix.smallcollege.home.model.PaperStatus;
import com.prisatix.smallcollege.home.request.PaperInfoRequest;
import com.prisatix.smallcollege.home.view.activity.QuestionsEndTwoActivity;
import com.prisatix.smallcollege.home.view.activity.YearTopicActivity;
import com.prisatix.smallcollege.mine.view.activity.CollectionActivity;
import com.prisatix.smallcollege.other.view.activity.DayPracticeActivity;
import com.prisatix.smallcollege.other.view.activity.VipProblemActivity;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.ToastUtil;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.DialogUtils;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

public class SheetVModel extends BaseVModel<ActivitySheetBinding> {
    /**
     * Groups shown by the sheet; getSheetData appends to it without clearing it.
     */
    private List<PagerInfo> sheetList = new ArrayList<>();
    private SheetAdapter sheetAdapter;
    public List<PaperStatus> sheetAnswer;
    public int currentPosition;
    public int testMode;
    private Gson gson = new GsonBuilder().create();
    private Type typeIntroduce = new TypeToken<List<PagerQuestionType>>() {
    }.getType(); //解析的类型
    public String pagerType;
    public boolean isCollection;
    public String pagerCode;
    public String subjectCode;
    public boolean sharePaper;

    /**
     * 初始化页面
     */
    public void setInfo() {
        setBaseTilte(R.string.sheepTitle);
        // testMode 0 comes from the practice pager and 1 from the test pager; any value other than
        // 0 shows the test layout.
        if (testMode == 0) {
            bind.practiceModeLayout.setVisibility(View.VISIBLE);
            bind.testModelLayout.setVisibility(View.GONE);
        } else {
            bind.practiceModeLayout.setVisibility(View.GONE);
            bind.testModelLayout.setVisibility(View.VISIBLE);
        }
        bind.baseTitle.baseLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow posts an EventModel with eventType 10006 on the default EventBus
                // and then closes this screen.
                EventModel eventBean = new EventModel();
                eventBean.eventType = 10006;
                EventBus.getDefault().post((eventBean));
                updataView.closeActivity();
            }
        });
    }

    /**
     * 获取试卷的题型列表
     */
    public void getPagerIntroduce() {
        PaperInfoRequest request = new PaperInfoRequest();
        request.setPaperCode(pagerCode);
        request.setSharePaper(sharePaper);
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setRequestMethod("GET");
        httpRequest.setPath("/v1/paper/PaperQuestionType/typeList");
        httpRequest.setBsrqBean(request);
        RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext, true) {
            @Override
            public void onResult(final ApiResponse bean) {
                // Parsing and building the groups are posted to the RecyclerView, so the list
                // change and adapter notify run on the main thread through the view's message
                // queue.
                bind.xRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        List<PagerQuestionType> questionTypeList = gson.fromJson("" + bean.getResult(), typeIntroduce);
                        if (null != questionTypeList && questionTypeList.size() > 0) {
                            getSheetData(questionTypeList);
                        }
                    }
                });
            }

            @Override
            public void onError(int errorId, String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }

    public SheetAdapter getSheetAdapter() {
        if (null == sheetAdapter) {
            sheetAdapter = new SheetAdapter(mContext, R.layout.item_sheet, sheetList);
        }
        return sheetAdapter;
    }

    /**
     * 交卷
     */
    public void submit(View view) {
        DialogUtils.showSureDialog(mContext, "是否结束作答?", "确定", "取消", new DialogUtils.IdialogCallBack() {
            @Override
            public void doSure() {
                Intent intent0 = new Intent(mContext, QuestionsEndTwoActivity.class);
                intent0.putExtra("from", "pagerSubmit");
                intent0.putExtra("paperCode", pagerCode);
                intent0.putExtra("pagerType", pagerType);
                intent0.putExtra("sharePaper", sharePaper);
                intent0.putExtra("isCollection", isCollection);
                intent0.putExtra("subjectCode", subjectCode);
                updataView.startActivity(intent0, true);
            }

            @Override
            public void doCanle() {

            }
        });
    }

    /**
     * 继续作答
     */
    public void next(View view) {
        nextContinue();
    }

    /**
     * 重新开始
     */
    public void restart(View view) {
        // Restart posts an EventModel with eventType 10004 on the default EventBus and then closes
        // this screen.
        EventModel eventBean = new EventModel();
        eventBean.eventType = 10004;
        EventBus.getDefault().post((eventBean));
        updataView.closeActivity();
    }

    /**
     * 处理数据
     */
    public void getSheetData(List<PagerQuestionType> questionTypeList) {
        // sheetAnswer must hold at least as many entries as the question counts add up to, in
        // question order, because each group takes its entries from the front of that list.
        for (int i = 0; i < questionTypeList.size(); i++) {
            PagerInfo info = new PagerInfo();
            info.setQuestionName(questionTypeList.get(i).getQuestionTypeTitle());
            info.setQuestionCount(questionTypeList.get(i).getQuestionCount());
            sheetList.add(info);
        }

        int startIndex = 0;
        int lastNum = 0;
        for (int i = 0; i < sheetList.size(); i++) {
            PagerInfo info = sheetList.get(i);
            List<PaperStatus> infoStatesList = new ArrayList<>();
            int currentNum = info.getQuestionCount();
            // lastNum becomes the running total through this group, so the group covers 0-based
            // positions startIndex to lastNum - 1.
            lastNum = currentNum + lastNum;
            for (int m = 0; m < currentNum; m++) {
                // Index m always reads from the front, because earlier groups' entries were
                // removed below; each PaperStatus object is reused and given its overall position
                // and the test mode.
                PaperStatus bean = sheetAnswer.get(m);
                bean.setPosition(startIndex + m);
                bean.setTestMode(testMode);
                infoStatesList.add(bean);
            }

            //判断总的题目数的索引超过本类型中后没有超过
            if (currentPosition >= startIndex && currentPosition <= lastNum) {
                int index = currentNum - (lastNum - currentPosition) - 1;
                // A currentPosition equal to startIndex matches two groups: with currentPosition 5
                // the first gives index 4 and is marked, while the second gives 3 - 3 - 1 = -1 and
                // is skipped here.
                if (index >= 0)
                    infoStatesList.get(index).setCurrentQuestin(true);
            }
            List<PaperStatus> answers = new ArrayList<>();
            for (int j = currentNum; j < sheetAnswer.size(); j++) {
                answers.add(sheetAnswer.get(j));
            }
            // Drops the entries just used, so the list referenced by sheetAnswer shrinks in place
            // and is empty at the end when the counts match its size.
            sheetAnswer.clear();
            sheetAnswer.addAll(answers);
            info.setPagerStatuses(infoStatesList);
            startIndex = lastNum;
        }
        sheetAdapter.notifyDataSetChanged();
        bind.xRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Posted, so the scroll runs on a later pass of the view's message queue after
                // this method returns, leaving the sheet at its first group.
                bind.xRecyclerView.scrollToPosition(0);
            }
        });
    }

    public void nextContinue() {
        // A collection paper always returns to the collection screen; otherwise OLD_EXAMS and
        // MOCK_EXAMS share YearTopicActivity, any other type does nothing, and a null pagerType
        // throws NullPointerException in the switch.
        if (isCollection) {
            updataView.startActivityOrFinish(new Intent(mContext, CollectionActivity.class), true);
        } else {
            switch (pagerType) {
                case "OLD_EXAMS":
                    updataView.startActivityOrFinish(new Intent(mContext, YearTopicActivity.class), true);
                    break;
                case "VIP_EXAMS":
                    updataView.startActivityOrFinish(new Intent(mContext, VipProblemActivity.class), true);
                    break;
                case "MOCK_EXAMS":
                    updataView.startActivityOrFinish(new Intent(mContext, YearTopicActivity.class), true);
                    break;
                case "BASE_EXAMS":
                    updataView.startActivityOrFinish(new Intent(mContext, DayPracticeActivity.class), true);
                    break;

            }
        }
    }
}
