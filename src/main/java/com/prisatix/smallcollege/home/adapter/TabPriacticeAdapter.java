/*
 * Lists practice chapters with their title and question count. Tapping a row checks the network,
 * then two permission gates, then opens ProblemActivity with the chapter code. Binding the row at
 * layout position 1 triggers a newbie guide that runs at most once while AppContext.debugMode
 * stays true.
 */
package com.prisatix.smallcollege.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ChapterItemBinding;
import com.prisatix.smallcollege.frame.model2.FunctionInfo;
import com.prisatix.smallcollege.home.model.ChapterInfo;
import com.prisatix.smallcollege.home.view.activity.ProblemActivity;

import java.util.HashMap;
import java.util.List;

import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.app.AppConfig;
import library.app.AppContext;
import library.tools.ToastUtil;
import library.tools.commonTools.NetworkUtils;
import library.tools.manager.SpManager;

public class TabPriacticeAdapter extends CommnBindRecycleAdapter<ChapterInfo, ChapterItemBinding> {

    public void setGuideAnchor(View guideAnchor) {
        this.guideAnchor = guideAnchor;
    }

    /**
     * Highlighted by the first guide page; if it is still null when showGuide runs, the guide is
     * skipped for good because the once-only flag is already set.
     */
    private View guideAnchor;

    public void setGuideHasLayout(boolean guideHasLayout) {
        this.guideHasLayout = guideHasLayout;
    }

    /**
     * Chooses the layout of the second guide page.
     */
    private boolean guideHasLayout;


    public TabPriacticeAdapter(Context context, int layoutRes, List<ChapterInfo> mData) {
        super(context, layoutRes, mData);
    }

    @Override
    protected void bindItem(ChapterItemBinding holder, ItemViewHolder itemViewHolder, final ChapterInfo item, int p) {
        // The divider hides only when the adapter position equals getItemCount(); with 10 items,
        // that is the holder at position 10.
        holder.dividerView.setVisibility(itemViewHolder.getPosition() - 1 == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        if (itemViewHolder.getLayoutPosition() == 1) {
            showGuide(holder.actionText);
        }
        // If reading fails or the "练习" entry is missing, access defaults to open. openLecture in
        // TabNotesAdapter treats a missing entry as closed.
        FunctionInfo useFunction = null;
        try {
            HashMap<String, FunctionInfo> userQuestions = SpManager.getHashMapData("UserQUESTIONS", FunctionInfo.class);
            useFunction = userQuestions.get("练习");
        } catch (Exception e) {

        }
        final String authStatus = useFunction == null ? AppConfig.OpenCloseStates.openState : useFunction.getAuthStatus();

        FunctionInfo function = null;
        try {
            HashMap<String, FunctionInfo> questions = SpManager.getHashMapData("QUESTIONS", FunctionInfo.class);
            function = questions.get("练习");
        } catch (Exception e) {

        }
        final String practiceAuth = function == null ? AppConfig.OpenCloseStates.openState : function.getAuthStatus();


        // Both statuses are read at bind time, so stored changes take effect only after the row
        // binds again.
        holder.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // With no network only a toast is shown, and permissions are not checked.
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtil.showShort(R.string.noNet);
                } else {

                    openProblemPage(practiceAuth, authStatus, item);
                }
            }
        });


        holder.titleText.setText(item.getChaptersTitle());
        holder.actionText.setText("共" + item.getNodeItemNums() + "题");


    }

    /**
     * The global status must be open first, then the user status; either failing shows the same
     * notPermision toast.
     */
    private void openProblemPage(String practiceAuth, String authStatus, ChapterInfo item) {

        if (!TextUtils.equals(practiceAuth, AppConfig.OpenCloseStates.openState)) {
            ToastUtil.showShort(R.string.notPermision);
            return;
        }

        if (!TextUtils.equals(authStatus, AppConfig.OpenCloseStates.openState)) {
            ToastUtil.showShort(R.string.notPermision);
            return;
        }


        Intent intent1 = new Intent(context, ProblemActivity.class);
        intent1.putExtra("chapterCode", item.getChaptersCode());
        context.startActivity(intent1);
        postEvent("bank_subject_exercise_chapter");

    }

    /**
     * Locked on the class object and gated by AppContext.debugMode: the first call sets it true,
     * and every later call returns at once. The context must be an Activity. Any exception,
     * including a failed cast, is swallowed, so the guide simply does not appear. The first page
     * highlights guideAnchor and the second circles the anchor passed in.
     */
    public void showGuide(final View anchor) {
        synchronized (TabPriacticeAdapter.class) {
            if (AppContext.debugMode) {
                return;
            }
            AppContext.debugMode = true;
            if (guideAnchor == null) return;
            try {
                NewbieGuide.with((Activity) context) // 传入Activity
                        .setLabel("guid_1")
                        .alwaysShow(false)
                        .addGuidePage(GuidePage.newInstance()
                                .setLayoutRes(R.layout.guid_3, R.id.btnInow)
                                .setEverywhereCancelable(false)
                                .addHighLight(guideAnchor, HighLight.Shape.ROUND_RECTANGLE, 48, 10))

                        .addGuidePage(GuidePage.newInstance()
                                .setEverywhereCancelable(false)
                                .setLayoutRes(guideHasLayout ? R.layout.guid_1_has : R.layout.guid_1, R.id.btnInow)
                                .addHighLight(anchor, HighLight.Shape.CIRCLE, 0, 0))
                        .show();
            } catch (Exception e) {

            }


        }
    }
}
