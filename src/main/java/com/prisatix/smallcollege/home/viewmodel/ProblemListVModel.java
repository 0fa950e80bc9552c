/*
 * Drives a practice screen that pages through questions in a ViewPager. Questions come either by
 * chapter through getChepterCode, or through getCode, which fetches the subject's chapter and
 * section codes and passes them to getProblem unless mark is 4. Both loaders keep a batch counter
 * in SpManager so the next visit fetches the next batch. Each load resets the adapter with the
 * loaded count and a running question number, rebuilds the question-code list and counts the
 * non-SAQ questions. goToProblemEnd sends that count and the codes to the result screen.
 * getAdpater must run before any response arrives, because the handlers use the adapter field
 * directly.
 */
package com.prisatix.smallcollege.home.viewmodel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityProblemLayoutBinding;
import com.prisatix.smallcollege.home.adapter.ProblemAdpater;
import com.prisatix.smallcollege.home.model.QuestionBean;
import com.prisatix.smallcollege.home.request.ChapterQuestionsRequest;
import com.prisatix.smallcollege.home.request.CollectStatRequest;
import com.prisatix.smallcollege.home.view.activity.ProblemEndActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.adapter.baseAdapter.CommPagerBindAdapter;
import library.app.AppConfig;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

/**
 * Description:章节练习列表
 */
public class ProblemListVModel extends BaseVModel<ActivityProblemLayoutBinding>implements CommPagerBindAdapter.OnPagerItemClickListener{
    public List<QuestionBean> list=new ArrayList<>();
    private ProblemAdpater adpater;
    //该章节知识点Code
    public String classCode;
    //节Code
    public String sectionCode;
    //章节Code
    public String chapterCode;
    //题型Code
    public String commonProblenType;
    //做题模式标记
    public int mark;
    //题目标签Code
    public String labelCode;
    /**
     * Count of loaded questions whose type code is not "SAQ". It is rebuilt on every load and sent
     * as problemNum.
     */
    private int noSaqQuestinNum;

    /**
     * Codes of the loaded questions in list order. getQuestionCodes returns this same instance.
     */
    public ArrayList<String> questionCodeList=new ArrayList<>();

    public boolean isSWProblem;
    //做题标题
    public String tilte;

    /**
     * Passed to execute; the handlers then cast the result to List<QuestionBean>.
     */
    private Type type=new TypeToken<List<QuestionBean>>(){}.getType();
    /**
     * 获取章下你题及其下钻题
     */
    public void getChepterCode(){
        // The batch counter is read under the chapter code, sent as the current batch, and reused
        // below to compute the running question number.
        final int batch= SpManager.getSPInt(chapterCode);
        ChapterQuestionsRequest chapterRequest=new ChapterQuestionsRequest();
        chapterRequest.setExamCode(AppConfig.IndustryInfo.findExamId);
        chapterRequest.setUserId(SpManager.getLString("userId"));
        chapterRequest.setNodeId(chapterCode);
        chapterRequest.setCurrentBatch(batch);

        HttpRequest baseRequset=new HttpRequest();
        baseRequset.setPath("/v1/itembank/ItembankQuestionInfo/itembankQuestions");
        baseRequset.setRequestMethod("GET");
        baseRequset.setBsrqBean(chapterRequest);
        RxRetrofitClient.getClient().execute(baseRequset, type,new BaseLoadingView(mContext,true){
            @Override
            public void onError(int code,String msg) {
                updateEmptyView();
            }
            @Override
            public void onResult(ApiResponse baseResult) {
                list.clear();
                int questions=0;
                List<QuestionBean> resultList=(List<QuestionBean>)baseResult.getResult();
                if(null!=resultList&&resultList.size()>0){
                    QuestionBean firstQuestionBean=resultList.get(0);
                    labelCode=firstQuestionBean.getLabelCode();
                    list.addAll(resultList);
                    // If the first question's description equals overState, the counter goes back
                    // to 1 and the number is just the list size. Otherwise the counter rises by
                    // one and each earlier batch counts as 20, so batch 2 with 15 questions gives
                    // 55. The counter is written under the first question's node id; an empty
                    // response leaves it untouched and the number at 0.
                    if(TextUtils.equals(firstQuestionBean.getDescription(),AppConfig.StatusValues.overState)){
                        SpManager.setSPInt(firstQuestionBean.getNodeId(),1);
                        questions=list.size();
                    }else {
                        SpManager.setSPInt(firstQuestionBean.getNodeId(), SpManager.getSPInt(firstQuestionBean.getNodeId())+1);
                        questions=(batch*20+list.size());
                    }
                }
                adpater.reset(list.size(),questions);
                adpater.notifyDataSetChanged();
                // Only the chapter path pushes the new list to the view through updateData.
                updataView.updateData(list, 0);

                questionCodeList.clear();
                noSaqQuestinNum=list.size();
                // Each question's code is collected in order, and each SAQ lowers the non-SAQ
                // count, never below zero; for example, 10 questions with 3 SAQ give 7.
                for (int i=0;i<list.size();i++) {
                    questionCodeList.add(list.get(i).getQuestionCode());
                    if(TextUtils.equals("SAQ",list.get(i).getTypeCode())&&noSaqQuestinNum>0){
                        noSaqQuestinNum--;
                    }
                }
                updateEmptyView();
            }
        });
    }



    public ProblemAdpater getAdpater() {
        if(null==adpater){
            adpater=new ProblemAdpater(mContext, R.layout.problem_item,list,chapterCode,sectionCode,isSWProblem,mark);
            adpater.setOnClickListener(this);
        }
        return adpater;
    }


    /**
     * Only tags "2" and "3" act: "2" moves back one page and "3" moves forward one. On the last
     * page "3" ends the practice instead, so with 10 pages, position 9 opens the result screen.
     */
    @Override
    public void onClick(View v, int position, String tag) {

        if(TextUtils.equals(list.get(position).getTypeCode(),"SINGLE_CHOICE")){

        }else if(TextUtils.equals(list.get(position).getTypeCode(),"MULTIPLE_CHOICE")){

        }


        if(TextUtils.equals(tag,"2")){
            bind.viewPager.setCurrentItem(position-1);
        }else if(TextUtils.equals(tag,"3")){
            if(adpater.getCount()==position+1){
                goToProblemEnd();
            }else {
                bind.viewPager.setCurrentItem(position + 1);
            }
        }
    }

    /**
     * The codes are forwarded in their string form. Mark 4 stops here without loading questions,
     * and a failed request does nothing.
     */
    public void getCode(){
        CollectStatRequest request=new CollectStatRequest();
        request.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        HttpRequest baseRequset=new HttpRequest();
        baseRequset.setPath("/v1/systemctl/treeSubject/getAllChaptersASections/subject");
        baseRequset.setRequestMethod("GET");
        baseRequset.setBsrqBean(request);
        RxRetrofitClient.getClient().execute(baseRequset, null, new BaseLoadingView(mContext,true) {
            @Override
            public void onResult(ApiResponse baseResult) {
                final String codes=""+baseResult.getResult();
                switch (mark){
                    case 4:
                        break;
                    default:
                        getProblem(codes);
                        break;
                }
            }

            @Override
            public void onError(int code,String msg) {

            }
        });
    }

    public void getProblem(final String codes){
        // The batch key combines subject id, question type and mark, so each mode and type pages
        // separately.
        final int batch=SpManager.getSPInt(AppConfig.SubjectInfo.subjectExamId+ commonProblenType+mark);
        CollectStatRequest request=new CollectStatRequest();
        request.setExamCode(AppConfig.IndustryInfo.findExamId);
        request.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        request.setTypeCode(commonProblenType);
        request.setUserId(SpManager.getLString("userId"));
        request.setCurrentBatch(batch);
        request.setLoginId(SpManager.getLString("phone"));
        request.setCodelistStr(codes);
        HttpRequest baseRequset=new HttpRequest();
        baseRequset.setRequestMethod("GET");
        baseRequset.setBsrqBean(request);
        // SHIWU_CHOICE uses the big-question endpoints and all other types use the single-question
        // ones. Marks 3 and 6 share the same endpoint in both groups.
        if(TextUtils.equals(commonProblenType,"SHIWU_CHOICE")){
            switch (mark){
                case 1:
                    baseRequset.setPath("/v1/itembank/itembankuserchaptertask/itembankBigErrorQuestions");
                    break;
                case 2:
                    baseRequset.setPath("/v1/itembank/itembankuserchaptertask/itembankBigQuestions");
                    break;
                case 3:
                    baseRequset.setPath("/v1/viptiku/QuestionParentInfoVip/getBigQuestions");
                    break;
                case 5:
                    baseRequset.setPath("/v1/itembank/ItembankQuestionParentInfo/getBigQuestions");
                    break;
                case 6:
                    baseRequset.setPath("/v1/viptiku/QuestionParentInfoVip/getBigQuestions");
                    break;
            }
        }else{
            switch (mark){
                case 1:
                    baseRequset.setPath("/v1/itembank/itembankuserchaptertask/itembankErrorQuestions");
                    break;
                case 2:
                    baseRequset.setPath("/v1/itembank/itembankuserchaptertask//itembankQuestions");
                    break;
                case 3:
                    baseRequset.setPath("/v1/viptiku/QuestionInfoVip/getVipQuestions");
                    break;
                case 5:
                    baseRequset.setPath("/v1/itembank/ItembankQuestionInfo/userGetSomeSubjectQuestions");
                    break;
                case 6:
                    baseRequset.setPath("/v1/viptiku/QuestionInfoVip/getVipQuestions");
                    break;
            }
        }

        RxRetrofitClient.getClient().execute(baseRequset, type,new BaseLoadingView(mContext,true){
            @Override
            public void onError(int code,String msg) {
                updateEmptyView();
            }
            @Override
            public void onResult(ApiResponse baseResult) {
                list.clear();
                int questions=0;
                List<QuestionBean> resultList=(List<QuestionBean>)baseResult.getResult();
                if(null!=resultList&&resultList.size()>0){
                    QuestionBean firstQuestionBean=resultList.get(0);
                    labelCode=firstQuestionBean.getLabelCode();
                    list.addAll(resultList);
                    // Batch paging applies only to marks 1 and 2. In other modes the counter is
                    // untouched and the running number stays 0.
                    if(1==mark||2==mark){
                        if(TextUtils.equals(firstQuestionBean.getDescription(),AppConfig.StatusValues.overState)){
                            SpManager.setSPInt(AppConfig.SubjectInfo.subjectExamId+ commonProblenType+mark,1);
                            questions=list.size();
                        }else {
                            SpManager.setSPInt(AppConfig.SubjectInfo.subjectExamId+ commonProblenType+mark, SpManager.getSPInt(AppConfig.SubjectInfo.subjectExamId+ commonProblenType+mark)+1);
                            // Each earlier batch counts as 20 questions, or 5 for SHIWU_CHOICE;
                            // for example, batch 3 with 4 SHIWU questions gives 3*5+4 = 19.
                            if(!TextUtils.equals(commonProblenType,"SHIWU_CHOICE")) {
                                questions = (batch * 20 + list.size());
                            }else{
                                questions = (batch * 5 + list.size());
                            }
                        }
                    }
                }
                adpater.reset(list.size(),questions);
                adpater.notifyDataSetChanged();

                questionCodeList.clear();
                noSaqQuestinNum=list.size();
                for (int i=0;i<list.size();i++) {
                    questionCodeList.add(list.get(i).getQuestionCode());
                    if(TextUtils.equals("SAQ",list.get(i).getTypeCode())&&noSaqQuestinNum>0){
                        noSaqQuestinNum--;
                    }
                }
                updateEmptyView();
            }
        });
    }


    /**
     * The pager, the empty layout and the title's right button follow the question count. The
     * empty text depends on mark: 1 uses the error-list text, 2 the collection text, and any other
     * value the generic text.
     */
    private void updateEmptyView(){
        bind.viewPager.setVisibility(list.size()==0? View.GONE:View.VISIBLE);
        bind.emptyLayout.setVisibility(list.size()==0? View.VISIBLE:View.GONE);
        bind.baseTitle.baseRight.setVisibility(list.size()!=0? View.VISIBLE:View.GONE);
        switch (mark){
            case 1:
                bind.emptyText.setText(R.string.emptyInfoEror);
                break;
            case 2:
                bind.emptyText.setText(R.string.emptyInfoCollection);
                break;
            default:
                bind.emptyText.setText(R.string.emptyInfo);
                break;
        }

    }
    public ArrayList<String> getQuestionCodes(){
        return questionCodeList;
    }

    /**
     * Stores the size on every question bean and refreshes the adapter, which must already exist.
     */
    public void setTextSize(int size){
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setTextSize(size);
        }
        adpater.notifyDataSetChanged();
    }

    public int getNoSaqCount(){
        return noSaqQuestinNum;
    }

    //做题结束看成绩
    public void goToProblemEnd(){
        // problemNum is the non-SAQ count, not the list size. The class code travels under the key
        // "calssCode", so the result screen must read it with that exact spelling.
        Intent intent=new Intent(mContext, ProblemEndActivity.class);
        intent.putExtra("isSWProblem",isSWProblem);
        intent.putExtra("commonProblenMark",mark);
        intent.putExtra("ProblemTitle",tilte);
        intent.putExtra("commonProblenType",commonProblenType);
        intent.putExtra("chapterCode",chapterCode);
        intent.putExtra("problemNum",getNoSaqCount());//题量
        intent.putExtra("sectionCode",sectionCode);
        intent.putExtra("labelCode",labelCode);
        intent.putExtra("calssCode",classCode);
        intent.putStringArrayListExtra("questionCodes",getQuestionCodes());
        updataView.startActivity(intent, true);
    }
}
