/*
 * Serves two kinds of screen, chosen by mark. For marks 5 and 6, setStrId picks the title; for
 * marks 1 to 3, getProblemTotal fetches per-type question counts and writes them into the binding.
 * Each of the five launch methods opens ProblemActivity with the mark, the title in strId and a
 * question type string, so setStrId should run before them. Marks 2 and 3 share the collect
 * endpoint and display, while mark 1 uses the error statistics endpoint.
 */
package com.prisatix.smallcollege.other.practice;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityPracticeBinding;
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

//提分练习、知能拉新首页
//我的错题&我的收藏
public class ProblemTypeViewModel extends BaseVModel<ActivityPracticeBinding> {
    /**
     * Title text that every launch method passes to ProblemActivity; set by setStrId.
     */
    public String strId;
    //声明变量
    public int mark;
    private Gson gson = new GsonBuilder().create();
    /**
     * Mark 1 replies are parsed as one QuestionTypeStats object, while mark 2 and 3 replies are
     * parsed as a list of AnswerCounts.
     */
    private Type typeError = new TypeToken<QuestionTypeStats>() {
    }.getType();
    private Type typeCollect = new TypeToken<List<AnswerCounts>>() {
    }.getType();

    public void setStrId() {
        //设置头部标题
        switch (mark) {
            case 5://提分练习
                strId = mContext.getResources().getString(R.string.basePractice_title);
                break;
            case 6://知能拉新
                strId = mContext.getResources().getString(R.string.znlx_titles);
                break;
        }
        setBaseTilte(strId);
    }

    //单选
    public void getSingle(View view) {
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("commonProblenMark", mark);
        intent.putExtra("ProblemTitle", strId);//头部的标题文字
        intent.putExtra("commonProblenType", "SINGLE_CHOICE");//选择题的类型：单选
        updataView.startActivity(intent, false);
    }

    //多选
    public void getMul(View view) {
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("commonProblenMark", mark);
        intent.putExtra("ProblemTitle", strId);//头部的标题文字
        intent.putExtra("commonProblenType", "MULTIPLE_CHOICE");//选择题的类型：多选
        updataView.startActivity(intent, false);
    }

    //非选
    public void getRN(View view) {
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("commonProblenMark", mark);
        intent.putExtra("ProblemTitle", strId);//头部的标题文字
        intent.putExtra("commonProblenType", "NON_CHOICE");//选择题的类型：非选
        updataView.startActivity(intent, false);
    }

    //简答
    public void getJD(View view) {
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("commonProblenMark", mark);
        intent.putExtra("ProblemTitle", strId);//头部的标题文字
        intent.putExtra("commonProblenType", "SAQ");//选择题的类型：简答
        updataView.startActivity(intent, false);
    }
    //实务
    public void getShiWu(View view) {
        Intent intent = new Intent(mContext, ProblemActivity.class);
        intent.putExtra("commonProblenMark", mark);
        intent.putExtra("ProblemTitle", strId);//头部的标题文字
        // Only this launch adds the isSWProblem flag; the other four send just the mark, the title
        // and the type.
        intent.putExtra("isSWProblem",true);//是实务
        intent.putExtra("commonProblenType", "SHIWU_CHOICE");//选择题的类型：实务
        updataView.startActivity(intent, false);
    }

    //获取题目的总数
    public void getProblemTotal() {
        CollectStatRequest request = new CollectStatRequest();
        // The login id is the stored phone value, while the user id is the stored userId value.
        request.setLoginId(SpManager.getLString("phone"));//设置登录ID
        request.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);//科目code
        request.setUserId(SpManager.getLString("userId"));//设置用户id

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setRequestMethod("GET");
        httpRequest.setBsrqBean(request);
        // A mark outside 1 to 3 sets no path, and the request still goes out with only the method
        // and bean set.
        switch (mark) {
            case 1://我的错题
                httpRequest.setPath("/v1/itembank/itembankuserchaptertask/statistiErrorQuestionList");
                break;
            case 2://我的收藏
            case 3://我的收藏
                httpRequest.setPath("/v1/itembank/itembankusercollect/getTheConditionOfCollect");
                break;
        }
        RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse result) {
                // Mark 3 shares the request path with mark 2 and is handled the same way.
                switch (mark) {
                    case 1://我的错题
                        // Reads list entries 0, 1 and 2 for the single, multiple and non-choice
                        // counts, so the reply must hold at least three entries; a single count of
                        // 12 shows as 12道.
                        QuestionTypeStats bean = gson.fromJson("" + result.getResult(), typeError);
                        bind.singleNumText.setText(bean.getList().get(0).getSingle() + "道");//单选题的数量
                        bind.multipleNumText.setText(bean.getList().get(1).getDouble() + "道");//多选题的数量
                        bind.nonChoiceNumText.setText(bean.getList().get(2).getNon() + "道");//非选题的数量
                        break;
                    case 2://我的收藏
                    case 3://我的收藏
                        // Expects at least four entries, one per question kind in the order
                        // single, multiple, non-choice and big. Each shows its correct count, then
                        // its collected count after a slash, so 8 correct of 20 collected reads 8
                        // and /20道.
                        List<AnswerCounts> list = gson.fromJson("" + result.getResult(), typeCollect);
                        // The correct-count views are made visible only for these marks; for mark
                        // 1 they keep their layout visibility.
                        bind.singleTrueText.setVisibility(View.VISIBLE);
                        bind.multipleTrueText.setVisibility(View.VISIBLE);
                        bind.nonChoiceTrueText.setVisibility(View.VISIBLE);
                        bind.bigTrueText.setVisibility(View.VISIBLE);
                        bind.singleTrueText.setText(list.get(0).getTrueSingleNum() + "");
                        bind.singleNumText.setText("/" + list.get(0).getCollectSingle() + "道");
                        bind.multipleTrueText.setText(list.get(1).getTrueDoubleNum() + "");
                        bind.multipleNumText.setText("/" + list.get(1).getCollectDouble() + "道");
                        bind.nonChoiceTrueText.setText(list.get(2).getTrueNonNum() + "");
                        bind.nonChoiceNumText.setText("/" + list.get(2).getCollectNon() + "道");
                        bind.bigTrueText.setText(list.get(3).getTrueBigNum() + "");
                        bind.bigNumText.setText("/" + list.get(3).getCollectBig() + "道");
                        break;
                }
            }

            @Override
            public void onError(int healthCode, String errorMsg) {
            }
        });
    }
}
