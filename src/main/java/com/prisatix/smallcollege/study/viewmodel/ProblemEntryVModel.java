/*
 * Backs a question-bank entry tab. Four click handlers open ProblemActivity with the current mark,
 * the title strId and a question-type string. getProblemTotal fetches per-type counts for the
 * logged-in user and subject and writes them into the binding. mark picks the request path, and
 * also picks the parser: QuestionTypeStats for 1 and a list of AnswerCounts for 2. The response
 * switch has no case for 3, so that mark fills no views.
 */
package com.prisatix.smallcollege.study.viewmodel;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.databinding.TabVipTestLayoutBinding;
import com.prisatix.smallcollege.home.model.AnswerCounts;
import com.prisatix.smallcollege.home.model.QuestionTypeStats;
import com.prisatix.smallcollege.home.request.CollectStatRequest;
import com.prisatix.smallcollege.home.view.activity.ProblemActivity;

import java.lang.reflect.Type;
import java.util.List;

import library.app.AppConfig;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

public class ProblemEntryVModel extends BaseVModel<TabVipTestLayoutBinding> {
    /**
     * Defaults to 3. It is passed on as "commonProblenMark" and selects both the path and the
     * parser in getProblemTotal.
     */
    public int mark = 3;
    String strId = "VIP题库";
    private Gson gson = new GsonBuilder().create();
    /**
     * The Gson reflection types are built once per view model and reused for every response.
     */
    private Type typeError = new TypeToken<QuestionTypeStats>() {
    }.getType();
    private Type typeCollect = new TypeToken<List<AnswerCounts>>() {
    }.getType();


    public void getSingle(View view) {
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("commonProblenMark", mark);
        intent.putExtra("ProblemTitle", strId);
        intent.putExtra("commonProblenType", "SINGLE_CHOICE");
        updataFragmnetView.startActivity(intent, false);
    }

    public void getMul(View view) {
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("commonProblenMark", mark);
        intent.putExtra("ProblemTitle", strId);
        intent.putExtra("commonProblenType", "MULTIPLE_CHOICE");
        updataFragmnetView.startActivity(intent, false);
    }

    public void getRN(View view) {
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("commonProblenMark", mark);
        intent.putExtra("ProblemTitle", strId);
        intent.putExtra("commonProblenType", "NON_CHOICE");
        updataFragmnetView.startActivity(intent, false);
    }

    /**
     * Differs from the other handlers only in its type string and the extra isSWProblem flag.
     */
    public void getShiWu(View view) {
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("commonProblenMark", mark);
        intent.putExtra("ProblemTitle", strId);
        intent.putExtra("isSWProblem", true);
        intent.putExtra("commonProblenType", "SHIWU_CHOICE");
        updataFragmnetView.startActivity(intent, false);
    }


    /**
     *获取 错题 收藏 题目数量
     */
    public void getProblemTotal() {
        // The request uses the stored phone as loginId, the stored userId, and the current subject
        // exam id.
        CollectStatRequest request = new CollectStatRequest();
        request.setLoginId(SpManager.getLString("phone"));
        request.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        request.setUserId(SpManager.getLString("userId"));

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setRequestMethod("GET");
        httpRequest.setBsrqBean(request);

        // Marks 2 and 3 share the collect path; any other mark leaves the path unset.
        switch (mark) {
            case 1:
                httpRequest.setPath("/v1/itembank/itembankuserchaptertask/statistiErrorQuestionList");
                break;
            case 2:
                httpRequest.setPath("/v1/itembank/itembankusercollect/getTheConditionOfCollect");
                break;
            case 3:
                httpRequest.setPath("/v1/itembank/itembankusercollect/getTheConditionOfCollect");
                break;
        }

        RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse response) {
                QuestionTypeStats questionTypeStats = null;
                List<AnswerCounts> list = null;
                switch (mark) {
                    case 1:
                        // Concatenating with "" turns the result object into its string form
                        // before parsing. Indices 0, 1 and 2 are read as single, double and
                        // non-choice counts, so the list needs at least three entries.
                        questionTypeStats = gson.fromJson("" + response.getResult(), typeError);
                        bind.bktNumber.setText(questionTypeStats.getList().get(0).getSingle() + "道");
                        bind.zdtNumber.setText(questionTypeStats.getList().get(1).getDouble() + "道");
                        bind.lsycNumber.setText(questionTypeStats.getList().get(2).getNon() + "道");
                        break;
                    case 2:
                        // Expects four entries, one per type in order. Each fills a correct count
                        // and a "/total道" label; for example, 3 correct of 10 collected shows "3"
                        // and "/10道".
                        list = gson.fromJson("" + response.getResult(), typeCollect);
                        bind.num11.setVisibility(View.VISIBLE);
                        bind.num22.setVisibility(View.VISIBLE);
                        bind.num33.setVisibility(View.VISIBLE);
                        bind.num44.setVisibility(View.VISIBLE);
                        bind.num11.setText(list.get(0).getTrueSingleNum() + "");
                        bind.bktNumber.setText("/" + list.get(0).getCollectSingle() + "道");
                        bind.num22.setText(list.get(1).getTrueDoubleNum() + "");
                        bind.zdtNumber.setText("/" + list.get(1).getCollectDouble() + "道");
                        bind.num33.setText(list.get(2).getTrueNonNum() + "");
                        bind.lsycNumber.setText("/" + list.get(2).getCollectNon() + "道");
                        bind.num44.setText(list.get(3).getTrueBigNum() + "");
                        bind.swNumber.setText("/" + list.get(3).getCollectBig() + "道");
                        break;
                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

}
