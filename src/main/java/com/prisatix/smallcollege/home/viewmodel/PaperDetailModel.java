/*
 * Backs the paper detail screen: getPagerDetail fetches one paper by sequenceNbr, fills the score
 * and time labels and keeps its subjectCode and paperSumsTime, while getPagerIntroduce fills the
 * question-type list shown through the adapter from getAdapter. The caller sets the public fields
 * (sequenceNbr, paperCode, pagerType, sharePaper, isCollection) before these calls. The three mode
 * buttons copy those fields, plus the fetched subjectCode, into the extras of the activity each
 * one starts. Until the detail reply arrives, subjectCode is null and paperSumsTime is 0, so an
 * earlier mode or collect click sends those values. The collect button toggles the favourite on
 * the server and redraws its icon from the reply.
 */
package com.prisatix.smallcollege.home.viewmodel;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.TestPaperDetailBinding;
import com.prisatix.smallcollege.home.adapter.PagerContentAdapter;
import com.prisatix.smallcollege.home.model.PagerQuestionType;
import com.prisatix.smallcollege.home.model.PaperDetailBean;
import com.prisatix.smallcollege.home.request.CollectListRequest;
import com.prisatix.smallcollege.home.request.PaperInfoRequest;
import com.prisatix.smallcollege.home.view.activity.QuestionsActivity;
import com.prisatix.smallcollege.home.view.activity.QuestionsLookActivity;
import com.prisatix.smallcollege.home.view.activity.QuestionsYearActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.commonTools.NumberFormatUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * des ：试卷详情
 */
public class PaperDetailModel extends BaseVModel<TestPaperDetailBinding> {
    /**
     * Used only as the path segment of the detail request; the list, collect and launch calls
     * identify the paper by paperCode instead.
     */
    public String sequenceNbr;
    public String paperCode;
    /**
     * Set only from the detail reply, then sent by favroite and by the three launch methods.
     */
    private String subjectCode;
    private int paperSumsTime;
    public String pagerType;
    public String agencyCode;
    public boolean sharePaper;
    /**
     * Passed to the launched screens exactly as the caller set it; favroite changes only the icon
     * and never this flag.
     */
    public boolean isCollection;

    private PagerContentAdapter detailAdapter;
    /**
     * Handed to the adapter when it is built, so appending to this list and notifying the adapter
     * is how the question-type rows appear.
     */
    private List<PagerQuestionType> pagerIntroduceList = new ArrayList<>();//试卷简介信息
    private Gson gson=new GsonBuilder().create();
    /**
     * The Gson target types are built once from anonymous TypeToken subclasses, so the generic
     * List element type survives erasure for the list parse.
     */
    private Type type=new TypeToken<PaperDetailBean>(){}.getType();
    private Type typeIntroduce=new TypeToken<List<PagerQuestionType>>(){}.getType();

    public void setTitle() {
        setBaseTilte(R.string.testPaperTotle);
    }

    /** The collect button's icon: icon_collection for a collected paper, else icon_already_collected. */
    public void setCollectIcon(boolean collected) {
        bind.includedTitle.baseRight.setCompoundDrawablesWithIntrinsicBounds
                (collected?R.mipmap.icon_collection:R.mipmap.icon_already_collected, 0, 0, 0);
    }

    /**
     * Each tap on the title bar's right button sends one toggle request through favroite.
     */
    public void initListener() {
        bind.includedTitle.baseRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                favroite();
            }
        });
    }

    /**
     * Each launch method first records a counter event through doCount with its own key, then
     * starts its screen with the shared extras.
     */
    public void doLook(View view) {
        doCount("back_problem_model");
        Intent intent = new Intent(mContext,QuestionsLookActivity.class);
        intent.putExtra("paperCode", paperCode);
        intent.putExtra("subjectCode",subjectCode);
        intent.putExtra("pagerType", pagerType);
        intent.putExtra("isCollection", isCollection);
        intent.putExtra("sharePaper",sharePaper);
        mContext.startActivity(intent);
    }

    public void doTest(View view) {
        doCount("practice_mode");
        Intent intent = new Intent(mContext,QuestionsActivity.class);
        intent.putExtra("paperCode", paperCode);
        intent.putExtra("subjectCode",subjectCode);
        intent.putExtra("pagerType", pagerType);
        intent.putExtra("isCollection", isCollection);
        intent.putExtra("sharePaper",sharePaper);
        mContext.startActivity(intent);
    }

    /**
     * Carries the same extras as doLook and doTest plus paperSumsTime, the value shown with the
     * minute label on pagerTime.
     */
    public void doExam(View view) {
        doCount("test_mode");
        Intent intent = new Intent(mContext,QuestionsYearActivity.class);
        intent.putExtra("paperCode", paperCode);
        intent.putExtra("subjectCode",subjectCode);
        intent.putExtra("pagerType", pagerType);
        intent.putExtra("paperSumsTime",paperSumsTime);
        intent.putExtra("isCollection", isCollection);
        intent.putExtra("sharePaper",sharePaper);
        mContext.startActivity(intent);
    }

    /**
     * The user id and sharePaper go into the request bean, while the paper's sequenceNbr goes into
     * the path.
     */
    public void getPagerDetail() {
        PaperInfoRequest request=new PaperInfoRequest();
        request.setUserId(SpManager.getLString("userId"));
        request.setSharePaper(sharePaper);

        HttpRequest httpRequest=new HttpRequest();
        httpRequest.setRequestMethod("GET");
        httpRequest.setBsrqBean(request);
        httpRequest.setPath("/v1/paper/paperInfo/paper/" + sequenceNbr);

        RxRetrofitClient.getClient().execute(httpRequest,null,new BaseLoadingView(mContext,true){
            @Override
            public void onResult(ApiResponse response) {
                // The result object is turned into a string with "" + and then parsed back into a
                // PaperDetailBean.
                PaperDetailBean detailBean = gson.fromJson("" + response.getResult(), type);
                subjectCode = detailBean.getSubjectCode();
                paperSumsTime = detailBean.getPaperSumsTime();
                bind.passCore.setText(detailBean.getQualifiedScore() + "分");
                // The total score is scaled down in two steps: the raw value times 0.1 is
                // truncated to an int, then multiplied by 0.1 again. A raw 1234 gives 123.4, then
                // 123, then about 12.3, which oneDecimal then formats.
                bind.sumCore.setText(NumberFormatUtil.oneDecimal((int)(detailBean.getPaperSumsScore()*0.1)*0.1) + "分");
                bind.pagerTime.setText(detailBean.getPaperSumsTime() + "分钟");
                // The bean goes to the layout's data binding, which fills the remaining fields.
                bind.setPaper(detailBean);

            }

            @Override
            public void onError(int errCode, String msg) {

            }
        });

    }

    /**
     * Queries by paperCode rather than sequenceNbr.
     */
    public void getPagerIntroduce() {
        PaperInfoRequest request=new PaperInfoRequest();
        request.setPaperCode(paperCode);
        request.setSharePaper(sharePaper);

        HttpRequest httpRequest=new HttpRequest();
        httpRequest.setRequestMethod("GET");
        httpRequest.setPath("/v1/paper/PaperQuestionType/typeList");
        httpRequest.setBsrqBean(request);
        RxRetrofitClient.getClient().execute(httpRequest,null,new BaseLoadingView(mContext,true){
            @Override
            public void onResult(ApiResponse response) {
                List<PagerQuestionType> list = gson.fromJson("" + response.getResult(), typeIntroduce);
                // Items are appended to whatever the list already holds. detailAdapter must have
                // been created by getAdapter before the reply arrives, because it is notified
                // here.
                if (list != null && list.size() > 0) {
                    pagerIntroduceList.addAll(list);
                    detailAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(int errCode, String msg) {

            }
        });
    }

    /**
     * Sends a toggle to the favourite endpoint; the server's reply, not local state, decides which
     * icon is drawn next.
     */
    public void favroite(){
        CollectListRequest request=new CollectListRequest();
        request.setPaperCode(paperCode);
        request.setSubjectCode(subjectCode);
        request.setUserId(SpManager.getLString("userId"));
        request.setExamCode(AppConfig.IndustryInfo.findExamId);
        request.setSharePaper(sharePaper);

        HttpRequest httpRequest=new HttpRequest();
        httpRequest.setRequestMethod("GET");
        httpRequest.setPath("/v1/paper/PaperUserFavorite/addOrCancelCollect");
        httpRequest.setBsrqBean(request);

        RxRetrofitClient.getClient().execute(httpRequest,null,new BaseLoadingView(mContext,false) {
            @Override
            public void onResult(ApiResponse response) {
              try{
                  JSONObject jsonObject=new JSONObject(""+response.getResult());
                  String message=jsonObject.optString("message");
                  // optInt yields 0 when the key is missing, which draws the not-collected icon;
                  // only a status of 1 counts as collected.
                  int favoriteStatus=jsonObject.optInt("favoriteStatus");
                  ToastUtil.showShort(message);
                  setCollectIcon(favoriteStatus==1);
              }catch (JSONException e){
                  e.printStackTrace();
              }
            }

            @Override
            public void onError(int errCode, String msg) {

            }
        });
    }
    /**
     * Created lazily once; every later call returns the same adapter, still bound to
     * pagerIntroduceList.
     */
    public PagerContentAdapter getAdapter(){
        if (detailAdapter==null){
            detailAdapter=new PagerContentAdapter(mContext,R.layout.item_pagerdetail,pagerIntroduceList);

        }

        return detailAdapter;
    }


}
