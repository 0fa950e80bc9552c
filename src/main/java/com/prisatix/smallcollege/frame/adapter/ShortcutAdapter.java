/*
 * Binds each shortcut tile of the question-bank grid and opens the tile's feature when tapped. A
 * tap passes the tile's title and image resource to openEntry. openEntry first needs the title
 * switched open in both the general and the user-level function maps, stored under "QUESTIONS" and
 * "UserQUESTIONS", and shows a no-permission toast otherwise. The image resource id, not the
 * title, then picks the screen to start, and each launch posts an EventBus event with a short
 * tracking label. For the study report and intelligent exercise tiles, tourist users are sent to
 * login instead.
 */
package com.prisatix.smallcollege.frame.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.TabTkGriditemBinding;
import com.prisatix.smallcollege.frame.model2.FunctionInfo;
import com.prisatix.smallcollege.frame.view.activity.CommonWebView;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;
import com.prisatix.smallcollege.home.model.HorizonItem;
import com.prisatix.smallcollege.home.view.activity.ComonProblemActivity;
import com.prisatix.smallcollege.home.view.activity.ProblemActivity;
import com.prisatix.smallcollege.home.view.activity.YearTopicActivity;
import com.prisatix.smallcollege.other.view.activity.StudyReportActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

import library.adapter.baseAdapter.BindAdapter;
import library.app.AppConfig;
import library.app.AppUrls;
import library.tools.ToastUtil;
import library.tools.manager.SpManager;
import library.viewModel.EventModel;

public class ShortcutAdapter extends BindAdapter<HorizonItem, TabTkGriditemBinding> {
    public ShortcutAdapter(Context context, int resId, List<HorizonItem> items) {
        super(context, resId, items);
    }

    @Override
    protected void bindItem(TabTkGriditemBinding binding, int position, final HorizonItem item) {
        binding.setItem(item); // 一定要设置，布局体里面才有数据展示
        // The icon comes from the item's int resource id, which is also the key openEntry switches
        // on.
        binding.horizonImg.setImageResource(item.getImgUrl());
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The values are read from the bound item at click time.
                int imgUrl=item.getImgUrl();
                String title=item.getTitle();
                openEntry(title,imgUrl);
            }
        });
    }

    /**
     * The checks run in order: the global switch, then the user switch, then the resource id picks
     * the screen. Failing either check shows the same toast and starts nothing. A resource id that
     * matches no case passes both checks but opens nothing and posts no event.
     */
    public void openEntry(String title,int imgUrl){
        // The function switch counts as closed if "QUESTIONS" has no entry for the title.
        HashMap<String, FunctionInfo> functionInfoList = SpManager.getHashMapData("QUESTIONS",FunctionInfo.class);
        FunctionInfo functionInfo = functionInfoList.get(title);
        if (functionInfo == null || !TextUtils.equals(functionInfo.getAuthStatus(),AppConfig.OpenCloseStates.openState)) {
            //关闭状态
            ToastUtil.showShort(R.string.notPermision);
            return;
        }
        // The user map is read the same way; a missing entry is compared as an empty status.
        functionInfoList = SpManager.getHashMapData("UserQUESTIONS",FunctionInfo.class);
        functionInfo = functionInfoList.get(title);
        String userAuth =functionInfo!=null? functionInfo.getAuthStatus() : "";
        if (!TextUtils.equals(userAuth,AppConfig.OpenCloseStates.openState)){
            //关闭状态
            ToastUtil.showShort(R.string.notPermision);
            return;
        }
        switch (imgUrl) {
            // Past papers and mock papers open the same screen, told apart by the "pagerType"
            // extra.
            case R.mipmap.icon_over_the_years:
                Intent intentPaperOld = new Intent(context, YearTopicActivity.class);
                intentPaperOld.putExtra("pagerType", "OLD_EXAMS");
                context.startActivity(intentPaperOld);
                postEvent("bank_paper_old");
                break;

            case R.mipmap.icon_simulation:
                Intent intentPaperSimulation = new Intent(context, YearTopicActivity.class);
                intentPaperSimulation.putExtra("pagerType", "MOCK_EXAMS");
                context.startActivity(intentPaperSimulation);
                postEvent("bank_paper_simulate");
                break;
            case R.mipmap.icon_ranking_list:
                // The ranking page opens in the shared web view with sharing on and a fixed
                // agencyCode parameter.
                Intent intentRankingList = new Intent(context, CommonWebView.class);
                intentRankingList.putExtra("canShare",true);
                intentRankingList.putExtra("webViewUrl", AppUrls.shareRankingUrl + "?agencyCode=6101001002");
                intentRankingList.putExtra("webViewTitle",context.getResources().getString(R.string.creditsPai));
                context.startActivity(intentRankingList);
                postEvent("ranking_list");
                break;

            case R.mipmap.icon_wrong_topic_book:
                Intent intentWrongTopic = new Intent(context, ComonProblemActivity.class);
                intentWrongTopic.putExtra("commonProblenMark", 1);
                context.startActivity(intentWrongTopic);
                postEvent("bank_question_wrong");
                break;

            case R.mipmap.icon_study_report:
                Intent intentStudyReport = new Intent();
                // Tourist sessions, marked by the stored string "true", go to LoginActivity with
                // isToMain set; the pagerType extra is added in both cases.
                if (TextUtils.equals(SpManager.getLString("touristUser"), "true")) {
                    intentStudyReport.putExtra("isToMain", true);
                    intentStudyReport.setClass(context, LoginActivity.class);
                } else {
                    intentStudyReport.setClass(context, StudyReportActivity.class);
                }
                intentStudyReport.putExtra("pagerType", "MOCK_EXAMS");
                context.startActivity(intentStudyReport);
                postEvent("bank_question_report");
                break;

            case R.mipmap.icon_intelligent_exercise:
                Intent aiProblem = new Intent();
                if (TextUtils.equals(SpManager.getLString("touristUser"), "true")) {
                    aiProblem.putExtra("isToMain", true);
                    aiProblem.setClass(context, LoginActivity.class);
                } else {
                    aiProblem.setClass(context, ProblemActivity.class);
                }
                // The mark 7 and the title extra go to whichever screen was chosen, login
                // included.
                aiProblem.putExtra("commonProblenMark", 7);
                aiProblem.putExtra("ProblemTitle", context.getResources().getString(R.string.znlx_titles));
                context.startActivity(aiProblem);
                postEvent("bank_AI_exercise");
                break;
        }
    }

    @Override
    public void postEvent(String eventData) {
        EventModel eventModel = new EventModel();
        eventModel.eventType = 20000;
        eventModel.setEventData(eventData);
        EventBus.getDefault().post(eventModel);
    }
}
