/*
 * Loads and shows the score report for a finished paper. getDate uses the base-practice statistics
 * endpoint for BASE_EXAMS and the paper-results endpoint for every other type. It parses the
 * response into a PaperResult and binds it to the layout. It then formats the total and earned
 * scores, filters the per-type rows, and picks a comment string and face image from the score
 * band. getAapter must be called before the response arrives, because the handler refreshes the
 * adapter field directly.
 */
package com.prisatix.smallcollege.home.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityQuestionsendTwoBinding;
import com.prisatix.smallcollege.home.adapter.QuestionTypeAdapter;
import com.prisatix.smallcollege.home.model.PaperResult;
import com.prisatix.smallcollege.home.request.PaperStatisticsRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.ToastUtil;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

/**
 * Description:套题做题的成绩viewmodel
 */
public class PaperResultVModel extends BaseVModel<ActivityQuestionsendTwoBinding> {

    private List<PaperResult.QuestionResult> list=new ArrayList<>();
    private QuestionTypeAdapter adapter;
    public String pagerCode;
    public boolean sharePaper;
    //试卷类型
    public String pagerType;
    //从哪个界面跳转过来的
    public String from;
    //科目Code
    public String subjectCode;
    //题量
    public int problemNum;

    public boolean isCollection;
    private Gson gson=new GsonBuilder().create();
    /**
     * Gson and the PaperResult type token are built once and reused for every response.
     */
    private Type type=new TypeToken<PaperResult>(){}.getType();
    public void setTitle(){
        setBaseTilte(mContext.getResources().getString(R.string.problem_end_title));
    }

    public QuestionTypeAdapter getAapter(){
        if(null==adapter){
            // The row list is handed to the adapter here and is afterwards only cleared and
            // refilled in place.
            adapter=new QuestionTypeAdapter(mContext,R.layout.item_question_two_end,list);
        }
        return adapter;
    }

    public void getDate(){
        PaperStatisticsRequest statisticsRequest=new PaperStatisticsRequest();
        statisticsRequest.setPaperCode(pagerCode);
        statisticsRequest.setSubjectCode(subjectCode);
        statisticsRequest.setUserId(SpManager.getLString("userId"));

        HttpRequest baseRequset=new HttpRequest();
        baseRequset.setBsrqBean(statisticsRequest);
        baseRequset.setRequestMethod("GET");
        if(TextUtils.equals("BASE_EXAMS",pagerType)){
            baseRequset.setPath("/v1/paper/paperUser/statisticaldataOfBasePaper");
        }else{
            baseRequset.setPath("/v1/paper/paperUser/paperResults");
        }

        RxRetrofitClient.getClient().execute(baseRequset, null, new BaseLoadingView(mContext,true) {
            @Override
            public void onResult(ApiResponse baseResult) {
                final String paperResultJson=""+baseResult.getResult();
                PaperResult paperResult=gson.fromJson(paperResultJson,type);
                bind.setPaperResult(paperResult);
                //设置试卷总分
                double totalScoreValues=paperResult.getPaperScores()*0.1;
                int one =(int)totalScoreValues;
                String full=NumberFormatUtil.oneDecimal(one*0.1);
                bind.totalScoreText.setText("总分: "+full+"分");
                //设置实际得分
                double paperScoreValue=paperResult.getTotalScore()*0.1;
                // The earned score is scaled the same way, because the cast binds before the
                // second multiplication: 1234 becomes 123.4, then 123, then 12.3.
                String getScore= NumberFormatUtil.oneDecimal((int)paperScoreValue*0.1);
                bind.scoreText.setText(getScore);
                // Base-practice results hide the paper information block.
                if(TextUtils.equals("BASE_EXAMS",pagerType)){
                    bind.paperInfoLayout.setVisibility(View.GONE);
                }
                List<PaperResult.QuestionResult> questionResults=paperResult.getReturnList();
                // Rows are replaced only when the response contains some. An empty or missing list
                // keeps the previous rows, and those are filtered again below.
                if(null!=questionResults&&questionResults.size()>0){
                    list.clear();
                    list.addAll(questionResults);
                }
                List<PaperResult.QuestionResult> resultList=new ArrayList<>();
                // Keeps only question types with at least one correct or wrong answer. A type
                // whose two counts are both the string "0" is dropped, while correct "0" with
                // error "2" is kept.
                for (int i =0;i<list.size();i++) {
                    if(!TextUtils.equals(list.get(i).getCorrectNum(),"0")
                            ||! TextUtils.equals(list.get(i).getErrorNum(),"0")){
                        resultList.add(list.get(i));
                    }
                }
                list.clear();
                list.addAll(resultList);
                // adapter must already exist, which means getAapter must have run before this
                // response.
                adapter.notifyDataSetChanged();
                //显示不同得分的表情和等级
                int stringId=R.string.problem_end_90_100;
                int stage=R.mipmap.pic_expression1;
                // The band is chosen after scaling totalScore by 0.01, so 7200 becomes 72 and
                // falls in the 60 to 75 band. Values above 100 match no branch and keep the 90 to
                // 100 defaults set above.
                double totalScore=paperResult.getTotalScore()*0.01;
                if(totalScore<40){
                    stringId=R.string.problem_end_0_40;
                    stage=R.mipmap.pic_expression5;
                }else if(totalScore>=40&& totalScore<60){
                    stringId=R.string.problem_end_40_60;
                    stage=R.mipmap.pic_expression4;
                }else if(totalScore>=60&&totalScore<75){
                    stringId=R.string.problem_end_60_75;
                    stage=R.mipmap.pic_expression3;
                }else if(totalScore>=75&&totalScore<90){
                    stringId=R.string.problem_end_75_90;
                    stage=R.mipmap.pic_expression2;
                }else if(totalScore>=90&&totalScore<=100){
                    stringId=R.string.problem_end_90_100;
                    stage=R.mipmap.pic_expression1;
                }
                bind.commentText.setText(stringId);
                bind.expressionImage.setImageResource(stage);
            }

            @Override
            public void onError(int code,String msg) {
                // A failed request only shows the message; the layout keeps whatever it showed
                // before.
                ToastUtil.showShort(msg);
            }
        });
    }
}
