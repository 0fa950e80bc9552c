/*
 * Opens ProblemActivity for one question type chosen on a collection screen, or shows a no-network
 * toast when offline. Each of the six click handlers builds the same intent from the caller-set
 * mark and the title resolved by setTitle, and differs only in the commonProblenType string it
 * adds; the 实务 handler also adds isSWProblem. setTitle must run before any handler, since strId is
 * assigned only there and would otherwise be sent as null.
 */
package com.prisatix.smallcollege.home.viewmodel;

import android.content.Intent;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.CollectionsLayoutBinding;
import com.prisatix.smallcollege.home.view.activity.ProblemActivity;

import library.tools.ToastUtil;
import library.tools.commonTools.NetworkUtils;
import library.viewModel.BaseVModel;

public class ProblemTypeVModel extends BaseVModel<CollectionsLayoutBinding> {

    /**
     * Set by the caller and passed unchanged to ProblemActivity as commonProblenMark.
     */
    public int mark ;
    /**
     * Holds the resolved title string so that each intent can carry it as ProblemTitle.
     */
    private String strId;

    public void setTitle(){
        strId = mContext.getResources().getString(R.string.collectin_title);
        setBaseTilte(strId);
    }

    /**
     * Bound to a view click; the View argument is not read. The network check happens at click
     * time, so nothing opens while offline.
     */
    public void getSingle(View view){
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
        } else {
            Intent intent = new Intent(mContext, ProblemActivity.class);

            intent.putExtra("commonProblenMark",mark);
            intent.putExtra("ProblemTitle", strId);
            intent.putExtra("commonProblenType", "SINGLE_CHOICE");
            updataFragmnetView.startActivity(intent,false);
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
            updataFragmnetView.startActivity(intent,false);
        }
    }

    /**
     * Same flow, with UNDEFIN_CHOICE as the type key.
     */
    public void getUndefin(View view){
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
        } else {
            Intent intent = new Intent(mContext, ProblemActivity.class);

            intent.putExtra("commonProblenMark",mark);
            intent.putExtra("ProblemTitle", strId);
            intent.putExtra("commonProblenType", "UNDEFIN_CHOICE");
            updataFragmnetView.startActivity(intent,false);
        }
    }

    /**
     * NON_CHOICE here, and SAQ in getJD, complete the set of type keys sent to ProblemActivity
     * besides the choice types above.
     */
    public void getRN(View view){
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
        } else {
            Intent intent = new Intent(mContext, ProblemActivity.class);

            intent.putExtra("commonProblenMark",mark);
            intent.putExtra("ProblemTitle", strId);
            intent.putExtra("commonProblenType", "NON_CHOICE");
            updataFragmnetView.startActivity(intent,false);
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
            updataFragmnetView.startActivity(intent,false);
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

            // Unlike the other handlers, this intent carries both the flag above and the
            // SHIWU_CHOICE type.
            intent.putExtra("commonProblenType", "SHIWU_CHOICE");
            updataFragmnetView.startActivity(intent,false);
        }
    }

}
