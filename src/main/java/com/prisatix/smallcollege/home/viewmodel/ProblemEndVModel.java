/*
 * Fetches an accuracy report for a finished batch of practice questions and shows it as a
 * percentage, a band-specific image and a band-specific message. The caller fills the public
 * fields (question codes, label, chapter or section, count and mark) before calling getDate, which
 * copies them into the request together with the stored login and user ids and the current subject
 * and exam. The mark picks one of two statistics endpoints. Two adapters are created lazily over
 * this class's own lists.
 */
package com.prisatix.smallcollege.home.viewmodel;

import android.text.TextUtils;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ProblemEndBinding;
import com.prisatix.smallcollege.home.adapter.QuestionStatAdapter;
import com.prisatix.smallcollege.home.adapter.TrendAdapter;
import com.prisatix.smallcollege.home.model.AccuracyReport;
import com.prisatix.smallcollege.home.request.ChapterQuestionsRequest;

import java.util.ArrayList;
import java.util.List;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.app.AppConfig;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

public class ProblemEndVModel extends BaseVModel<ProblemEndBinding> {

    private QuestionStatAdapter titleAapter ;
    private TrendAdapter upAapter ;
    private List<AccuracyReport.SectionAccuracy> listProblemTitle = new ArrayList<>();
    private List<String> listProblemUp = new ArrayList<>();
    /**
     * Set by the caller before getDate; each value is copied into the request at call time.
     */
    public ArrayList<String> questionCodes;
    public String labelCode;
    public String sectionCode;
    public String chapterCode;
    public String classCode;
    public int problemNum ;
    public int mark;

    public void setTitle(){
        setBaseTilte(R.string.problem_end_title);
    }

    /**
     * Builds the adapter over listProblemTitle on the first call and returns that same instance
     * afterwards.
     */
    public QuestionStatAdapter getTitleAapter(){
        if (titleAapter == null) {
            titleAapter = new QuestionStatAdapter(mContext, R.layout.problemend_title_item, listProblemTitle);
        }
        return  titleAapter;
    }

    /**
     * Same lazy pattern over listProblemUp; later calls return the first instance.
     */
    public TrendAdapter getUpAapter(){
        if (upAapter == null) {
            upAapter = new TrendAdapter(mContext, R.layout.problemend_up_item, listProblemUp);
        }
        return  upAapter;
    }


    public void getDate(){
        ChapterQuestionsRequest request = new ChapterQuestionsRequest();
        request.setLoginId(SpManager.getLString("phone"));
        request.setQuestionNum(problemNum);
        request.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        request.setExamCode(AppConfig.IndustryInfo.findExamId);
        request.setUserId(SpManager.getLString("userId"));
        request.setCodeList(questionCodes);
        request.setLabelCode(labelCode);
        // The section is the more specific node: when sectionCode is null or empty, for example
        // when only chapterCode was set, the chapter code is sent as the node id instead.
        if (TextUtils.isEmpty(sectionCode)){
            request.setNodeId(chapterCode);
        }else {
            request.setNodeId(sectionCode);
        }

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setBsrqBean(request);
        httpRequest.setRequestMethod("GET");

        // marks 3 and 6 use the VIP statistics endpoint
        if (3 == mark || 6 == mark){
            httpRequest.setPath("/v1/viptiku/UserChapterTaskVip/statisticaldataOfSubjectOfFifteen");
        }else {
            httpRequest.setPath("/v1/itembank/itembankuserchaptertask/statisticaldataOfSubjectOfFifteen");
        }

        // The result is cast to AccuracyReport in onResult, matching the class passed here.
        RxRetrofitClient.getClient().execute(httpRequest, AccuracyReport.class, new BaseLoadingView(mContext, false) {

            @Override
            public void onResult(ApiResponse response) {

                int id = R.mipmap.pic_expression1;
                AccuracyReport accuracyReport = (AccuracyReport) response.getResult();
                bind.accuracyText.setText(accuracyReport.getAllaccuracy() + "%");

                // The defaults match the top band and stay in place when no branch matches, which
                // happens above 100. The bands are half-open: 40 goes to 40–60, and 72 falls in
                // [60, 75), giving pic_expression3 and problem_end_60_75, while anything below 40
                // gets pic_expression5.
                int strId = R.string.problem_end_90_100;
                if (accuracyReport.getAllaccuracy() < 40) {
                    id = R.mipmap.pic_expression5;
                    strId =  R.string.problem_end_0_40;
                } else if (accuracyReport.getAllaccuracy() >= 40 && accuracyReport.getAllaccuracy() < 60) {
                    id = R.mipmap.pic_expression4;
                    strId =  R.string.problem_end_40_60;
                } else if (accuracyReport.getAllaccuracy() >= 60 && accuracyReport.getAllaccuracy() < 75) {
                    id = R.mipmap.pic_expression3;
                    strId =  R.string.problem_end_60_75;
                } else if (accuracyReport.getAllaccuracy() >= 75 && accuracyReport.getAllaccuracy() < 90) {
                    id = R.mipmap.pic_expression2;
                    strId =  R.string.problem_end_75_90;
                } else if (accuracyReport.getAllaccuracy() >= 90 && accuracyReport.getAllaccuracy() <= 100) {
                    id = R.mipmap.pic_expression1;
                    strId =  R.string.problem_end_90_100;
                }
                bind.resultText.setText(strId);

                bind.expressionImage.setImageResource(id);
             }

            // A failure leaves the accuracy text, message and image in their previous state.
            @Override
            public void onError(int code, String msg) {

            }

        });

    }

}
