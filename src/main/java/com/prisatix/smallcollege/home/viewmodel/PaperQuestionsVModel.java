/*
 * Drives a paper-exam screen. It titles the page by paper type, fetches the paper's questions and
 * shows them in a ViewPager. Taps on page buttons lead to the answer sheet, to the previous or
 * next page, or to submission. getAdpater must run before getDate's response arrives, because the
 * response handler and setTextSize use the adapter field directly. The shared list is given to the
 * adapter when it is built and is afterwards only cleared and refilled, never reassigned.
 * VIP_EXAMS papers use a different endpoint, and their payload is decoded by DataDecoder before
 * Gson parses it.
 */
package com.prisatix.smallcollege.home.viewmodel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityQuestionlookLayoutBinding;
import com.prisatix.smallcollege.home.adapter.QuestionsLookAdpater;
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

/**
 * Description:做模拟卷的Viewmodel
 */
public class PaperQuestionsVModel extends BaseVModel<ActivityQuestionlookLayoutBinding>implements CommPagerBindAdapter.OnPagerItemClickListener{
    public List<QuestionBean> list=new ArrayList<>();
    private QuestionsLookAdpater adpater;
    public String pagerCode;
    public boolean sharePaper;

    //试卷类型
    public String pagerType;

    //是否为收藏的试卷测试
    public boolean isCollection;
    public String subjectCode;

    /**
     * Gson and the List<QuestionBean> type token are built once and reused by every getDate
     * response.
     */
    private Gson gson=new GsonBuilder().create();
    private Type type=new TypeToken<List<QuestionBean>>(){}.getType();


    /**
     * isCollection takes precedence over pagerType; a pagerType matching none of the four strings
     * leaves the title text unchanged.
     */
    public void setTile(){
        if(isCollection){
            bind.titleText.setText(R.string.collectin_title);
        }else if(TextUtils.equals(pagerType,"OLD_EXAMS")){
            bind.titleText.setText(R.string.problem_title);
        }else if(TextUtils.equals(pagerType,"VIP_EXAMS")){
            bind.titleText.setText(R.string.vip_titles);
        }else if(TextUtils.equals(pagerType,"MOCK_EXAMS")){
            bind.titleText.setText(R.string.simulationTitle);
        }else if(TextUtils.equals(pagerType,"BASE_EXAMS")){
            bind.titleText.setText(R.string.dayPractice_titles);
        }
    }
    public void getDate(){
        PaperRequest paperRequest=new PaperRequest();
        paperRequest.setPaperCode(pagerCode);
        paperRequest.setUserId(SpManager.getLString("userId"));
        paperRequest.setSubjectCode(subjectCode);
        paperRequest.setPaperType(pagerType);
        paperRequest.setSharePaper(sharePaper);
        HttpRequest baseRequset=new HttpRequest();
        baseRequset.setBsrqBean(paperRequest);
        baseRequset.setRequestMethod("GET");
        // pagerType must be set before this call, since a switch on a null String throws
        // NullPointerException. Only VIP_EXAMS uses the paper endpoint; every other type goes to
        // the subject endpoint.
        switch (pagerType){
            case "VIP_EXAMS":
                baseRequset.setPath("/v1/paper/paperUser/paper");
                break;
            default:
                baseRequset.setPath("/v1/paper/paperUser/userGetPaper/subject");
                break;
        }
        // The result is handled as a string and parsed below with this class's own Gson and type
        // token.
        RxRetrofitClient.getClient().execute(baseRequset, null, new BaseLoadingView(mContext,true) {
            @Override
            public void onResult(ApiResponse baseResult) {
                // String concatenation turns a null result into the text "null". For non-VIP
                // papers Gson parses that text to null, which leaves the list empty.
                String presult=""+baseResult.getResult();
                switch (pagerType){
                    case "VIP_EXAMS":
                        if(!TextUtils.isEmpty(presult)){
                            String  decoder= UnicodeUtile.getFixStr(presult);
                            // For VIP papers the payload goes through UnicodeUtile.getFixStr, has
                            // every double quote stripped and is then decrypted; the decrypted
                            // text is what Gson parses.
                            presult= DataDecoder.getInstance().decrypt(decoder.replace("\"", ""));
                        }
                        break;
                }
                // The list is cleared before parsing, so an unparseable or empty response ends in
                // the empty state instead of showing the previous questions.
                list.clear();
                List<QuestionBean> questionBeans=gson.fromJson(presult,type);
                if(null!=questionBeans) {
                    list.addAll(questionBeans);
                    // The adapter is reset and reattached to the pager only when parsing produced
                    // a list. resetAnswerRecords needs getAdpater to have been called first.
                    adpater.resetAnswerRecords(list);
                    bind.viewPager.setAdapter(adpater);
                }
                updateEmptyView();
            }

            @Override
            public void onError(int code,String msg) {
                // Also runs on error, so a failed request still shows the empty layout.
                updateEmptyView();
            }
        });
    }


    public QuestionsLookAdpater getAdpater() {
        if(null==adpater){
            adpater=new QuestionsLookAdpater(mContext, R.layout.questionslook_item,list,subjectCode,pagerCode);
            adpater.setOnClickListener(this);
        }
        return adpater;
    }

    /**
     * The tag strings come from the adapter's item buttons. "0" opens the answer sheet, "1" asks
     * to submit, and "2" and "3" move one page back or forward; any other tag does nothing.
     */
    @Override
    public void onClick(View v, int position, String tag) {

        if(TextUtils.equals(list.get(position).getTypeCode(),"SINGLE_CHOICE")){

        }else if(TextUtils.equals(list.get(position).getTypeCode(),"MULTIPLE_CHOICE")){

        }

        if(TextUtils.equals(tag,"0")){
            //跳转到答题卡界面
            List<PaperStatus> records= adpater.getAnswerRecords();
            Intent intent=new Intent(mContext,SheetActivity.class);
            intent.putExtra("paperCode",pagerCode);
            intent.putExtra("testMode",0);
            intent.putExtra("pagerType",pagerType);
            // The sheet receives a 1-based position, so the first page is sent as 1.
            intent.putExtra("currentPosition",position+1);
            // The cast requires the adapter's record list to implement Serializable at runtime;
            // otherwise it throws ClassCastException.
            intent.putExtra("sheetAnswer",(Serializable)records);
            intent.putExtra("isCollection",isCollection);
            intent.putExtra("sharePaper",sharePaper);
            intent.putExtra("subjectCode",subjectCode);
            updataView.startActivity(intent,false);
        }else if(TextUtils.equals(tag,"1")){
            //交卷
            showProblemSubmit();
        }else if(TextUtils.equals(tag,"2")){
            bind.viewPager.setCurrentItem(position - 1);
        }else if(TextUtils.equals(tag,"3")){
            bind.viewPager.setCurrentItem(position + 1);
        }
    }

    /**
     * Cancel only dismisses the dialog. Confirming opens the result screen with from set to
     * "pagerSubmit".
     */
    public void showProblemSubmit(){
        DialogUtils.showSureDialog(mContext, "是否确定交卷?", "确定交卷", "取消", new DialogUtils.IdialogCallBack() {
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
     * Only the question count decides the state. With no questions, the pager and action bar hide
     * and the empty layout shows the generic empty text.
     */
    private void updateEmptyView(){
        bind.viewPager.setVisibility(list.size()==0? View.GONE:View.VISIBLE);
        bind.emptyLayout.setVisibility(list.size()==0? View.VISIBLE:View.GONE);
        bind.emptyText.setText(R.string.emptyInfo);
        bind.actionLayout.setVisibility(list.size()!=0? View.VISIBLE:View.GONE);

    }

    /**
     * Stores the size on every question bean and then refreshes the adapter, which must already
     * exist.
     */
    public void setTextSize(int size){
        for (int i = 0; i < list.size(); i++) {
            list.get(i).setTextSize(size);
        }
        adpater.notifyDataSetChanged();
    }
    public void intentToEndActivity(String from){
        Intent intent=new Intent(mContext, QuestionsEndTwoActivity.class);
        // The question count is taken from the adapter through getAdpater, which creates the
        // adapter if it does not exist yet.
        intent.putExtra("problemNum",getAdpater().getCount());
        intent.putExtra("from",from);
        intent.putExtra("paperCode",pagerCode);
        intent.putExtra("subjectCode",subjectCode);
        intent.putExtra("pagerType",pagerType);
        intent.putExtra("isCollection",isCollection);
        intent.putExtra("sharePaper",sharePaper);
        updataView.startActivity(intent,true);
    }
}
