/*
 * Drives a per-question-type screen for three lists chosen by mark, titled by the wrongQuestion,
 * collection and VIP strings for marks 1, 2 and 3. setTitle turns the mark into a title, setView
 * hides the lineJd and layoutJd rows for mark 1, and getProblemTotal fetches per-type counts and
 * writes them into the number labels. The click handlers open ProblemActivity for a single type,
 * passing the mark and title. The mark must be set before setTitle, setView and getProblemTotal,
 * and setTitle must run before the handlers so that the title is not the empty default.
 */
package com.prisatix.smallcollege.home.viewmodel;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityCommProblemBinding;
import com.prisatix.smallcollege.home.model.AnswerCounts;
import com.prisatix.smallcollege.home.model.QuestionTypeStats;
import com.prisatix.smallcollege.home.request.CollectStatRequest;
import com.prisatix.smallcollege.home.view.activity.ProblemActivity;

import java.lang.reflect.Type;
import java.util.List;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.commonTools.NetworkUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

public class WrongCollectVModel extends BaseVModel<ActivityCommProblemBinding> {

    public int mark ;
    /**
     * Empty until setTitle runs; a mark other than 1, 2 or 3 keeps it empty, so both the screen
     * title and the ProblemTitle extra are blank.
     */
    String strId ="";
    private Gson gson = new GsonBuilder().create();
    /**
     * Mark 1 answers with a single object holding a list, while marks 2 and 3 answer with a bare
     * array, hence the two parse types.
     */
    private Type typeError =  new TypeToken<QuestionTypeStats>(){}.getType();
    private Type typeCollect = new TypeToken<List<AnswerCounts>>(){}.getType();

    public void setTitle(){
        switch (mark){
            case 1:
                strId = mContext.getResources().getString(R.string.wrongQuestion_title);
                break;
            case 2:
                strId = mContext.getResources().getString(R.string.collectin_title);
                break;
            case 3:
                strId = mContext.getResources().getString(R.string.vip_title);
                break;

        }
        setBaseTilte(strId);
    }

    /**
     * Mark 1 hides both the line and the layout; every other mark, including an unset 0, shows
     * them.
     */
    public void setView(){
        bind.lineJd.setVisibility((1 == mark) ?View.GONE : View.VISIBLE);
        bind.layoutJd.setVisibility( (1 == mark) ?View.GONE : View.VISIBLE);
    }

    /**
     * Offline the click only shows a toast; online it opens ProblemActivity with the mark, the
     * title and SINGLE_CHOICE. The handlers below follow the same pattern, each with its own type
     * key.
     */
    public void getSingle(View view){
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
        } else {
            Intent intent = new Intent(mContext, ProblemActivity.class);

            intent.putExtra("commonProblenMark",mark);
            intent.putExtra("ProblemTitle", strId);
            intent.putExtra("commonProblenType", "SINGLE_CHOICE");
            updataView.startActivity(intent,false);
        }
    }

    public void getMul(View view){
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
        } else {
            Intent intent = new Intent(mContext, ProblemActivity.class);

            intent.putExtra("commonProblenMark",mark);
            intent.putExtra("ProblemTitle", strId);
            intent.putExtra("commonProblenType", "MULTIPLE_CHOICE");
            updataView.startActivity(intent,false);
        }
    }

    public void getUndefin(View view){
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
        } else {
            Intent intent = new Intent(mContext, ProblemActivity.class);

            intent.putExtra("commonProblenMark",mark);
            intent.putExtra("ProblemTitle", strId);
            intent.putExtra("commonProblenType", "UNDEFIN_CHOICE");
            updataView.startActivity(intent,false);
        }
    }

    public void getRN(View view){
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
        } else {
            Intent intent = new Intent(mContext, ProblemActivity.class);

            intent.putExtra("commonProblenMark",mark);
            intent.putExtra("ProblemTitle", strId);
            intent.putExtra("commonProblenType", "NON_CHOICE");
            updataView.startActivity(intent,false);
        }
    }

    public void getJD(View view){
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
        } else {
            Intent intent = new Intent(mContext, ProblemActivity.class);

            intent.putExtra("commonProblenMark",mark);
            intent.putExtra("ProblemTitle", strId);
            intent.putExtra("commonProblenType", "SAQ");
            updataView.startActivity(intent,false);
        }
    }

    //实务
    public void getShiWu(View view){
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
        } else {
            Intent intent = new Intent(mContext, ProblemActivity.class);

            intent.putExtra("commonProblenMark",mark);
            intent.putExtra("ProblemTitle", strId);

            //标记为实务
            intent.putExtra("isSWProblem", true);

            // The practice questions carry the isSWProblem flag in addition to their SHIWU_CHOICE
            // type.
            intent.putExtra("commonProblenType", "SHIWU_CHOICE");
            updataView.startActivity(intent,false);
        }
    }

    /**
     * The request carries the stored login and user ids and the current subject; the path is
     * chosen by mark, and a mark outside 1–3 sets no path.
     */
    public void getProblemTotal(){
        CollectStatRequest request = new CollectStatRequest();

        request.setLoginId(SpManager.getLString("phone"));
        request.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        request.setUserId(SpManager.getLString("userId"));

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setRequestMethod("GET");
        httpRequest.setBsrqBean(request);
        // the wrong questions have their own path; collection and VIP share one
        switch (mark){
            case 1:
                httpRequest.setPath("/v1/itembank/itembankuserchaptertask/statistiErrorQuestionList");
                break;
            case 2:
            case 3:
                httpRequest.setPath("/v1/itembank/itembankusercollect/getTheConditionOfCollect");
                break;

        }

        RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext,false) {

            @Override
            public void onResult(ApiResponse response) {
                switch (mark){
                    case 1:
                        // Entries are read by position: index 0 gives the single-choice count, 1
                        // the double count and 2 the non count, so the list must have at least
                        // three entries; each count is shown with 道 appended.
                        QuestionTypeStats questionTypeStats = gson.fromJson(response.getResult() + "", typeError);
                        bind.numberBkt.setText(questionTypeStats.getList().get(0).getSingle()+"道");
                        bind.numberZdt.setText(questionTypeStats.getList().get(1).getDouble()+"道");
                        bind.numberLsyc.setText(questionTypeStats.getList().get(2).getNon()+"道");
                        break;
                    case 2:
                    case 3:
                        // Four entries are expected, one per row, read by index in the same order
                        // as the rows.
                        List<AnswerCounts> list=gson.fromJson(response.getResult() + "", typeCollect);

                        // The correct-count labels appear only for marks 2 and 3; mark 1 leaves
                        // them in their layout state.
                        bind.num11.setVisibility(View.VISIBLE);
                        bind.num22.setVisibility(View.VISIBLE);
                        bind.num33.setVisibility(View.VISIBLE);
                        bind.num44.setVisibility(View.VISIBLE);
                        // Each row shows correct over collected: for example, trueSingleNum 5 and
                        // collectSingle 12 put "5" in num11 and "/12道" in numberBkt, which read
                        // together as 5/12道.
                        bind.num11.setText(list.get(0).getTrueSingleNum()+"");
                        bind.numberBkt.setText("/"+list.get(0).getCollectSingle()+"道");

                        bind.num22.setText(list.get(1).getTrueDoubleNum()+"");
                        bind.numberZdt.setText("/"+list.get(1).getCollectDouble()+"道");
                        bind.num33.setText(list.get(2).getTrueNonNum()+"");
                        bind.numberLsyc.setText("/"+list.get(2).getCollectNon()+"道");
                        bind.num44.setText(list.get(3).getTrueBigNum()+"");
                        bind.numberSw.setText("/"+list.get(3).getCollectBig()+"道");

                        break;
                }

            }

            // A failure keeps whatever counts the labels already show.
            @Override
            public void onError(int code, String msg) {

            }

        });

    }

}
