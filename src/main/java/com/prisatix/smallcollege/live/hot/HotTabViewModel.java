/*
 * Drives the hot tab. It builds a pager holding a live fragment and a recorded fragment, passes
 * refresh requests on to them, and shows start-time reminders for upcoming purchased live
 * sessions. getLiveTime parses the server's session list and shows a dialog for each session not
 * yet acknowledged. Confirming a dialog stores the session id in shared preferences, so later
 * checks skip that session. refreshLive and refreshRecorded depend on getHotAdapter having run
 * first, since that is where both fragments are created.
 */
package com.prisatix.smallcollege.live.hot;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.databinding.TabLiveBinding;
import com.prisatix.smallcollege.frame.adapter.ImagePagerTkAdapter;
import com.prisatix.smallcollege.frame.model2.CarouselItem;
import com.prisatix.smallcollege.home.model.ExamInfo;
import com.prisatix.smallcollege.live.bean.LiveTimeItem;
import com.prisatix.smallcollege.live.request.LiveTimeRequest;
import com.prisatix.smallcollege.live.view.fragment.livefragment.TabHotLive;
import com.prisatix.smallcollege.live.view.fragment.livefragment.TabHotRecorded;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import library.adapter.baseAdapter.CommPagerFragmentAdapter;
import library.app.AppConfig;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.DialogUtils;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

public class HotTabViewModel extends BaseVModel<TabLiveBinding> {

    private Gson gson = new GsonBuilder().create();
    private CommPagerFragmentAdapter fragmentAdapter;
    private ImagePagerTkAdapter pagerAdapter;
    private Type type = new TypeToken<List<LiveTimeItem>>() {
    }.getType();
    private List<ExamInfo> listExam = new ArrayList<>();
    private List<CarouselItem> listViewData = new ArrayList<>();
    private List<Fragment> listFragment = new ArrayList<>();
    private TabHotLive tabHotLive;
    private TabHotRecorded tabHotRecorded;
    public boolean isEvent;
    public Map<String, String> priceMap;

    public void getLiveTime() {
        final HttpRequest hr = new HttpRequest();
        hr.setRequestMethod("GET");
        hr.setPath("/v1/mall/MallLiveStream/liveTime");

        LiveTimeRequest request = new LiveTimeRequest();
        request.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        request.setExamCode(AppConfig.IndustryInfo.findExamId);
        // The session query is filtered by the current subject, exam and saved user id.
        request.setUserId(SpManager.getLString("userId"));

        hr.setBsrqBean(request);

        RxRetrofitClient.getClient().execute(hr, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onError(int errorCode, String msg) {

            }

            @Override
            public void onResult(ApiResponse mApiRes) {
                // The whole result string is parsed directly as a list of LiveTimeItem.
                List<LiveTimeItem> data = gson.fromJson(mApiRes.getResult() + "", type);
                if (data != null && data.size() > 0) {
                    //从列表末尾开始提示尚未提醒过的直播，遇到已提醒的即停止
                    for (int i = data.size() - 1; i >= 0; i--) {
                        LiveTimeItem l = data.get(i);
                        // A session counts as reminded when a non-empty preference is stored under
                        // its id; several dialogs can open in one pass, one for each unreminded
                        // session before the first reminded one.
                        if (TextUtils.isEmpty(SpManager.getSPString(l.getSequenceNbr()))) {
                            String time = "";
                            String startTime = l.getApplyStartTime();
                            if (!TextUtils.isEmpty(startTime) && startTime.length() > 18) {
                                // For a value laid out as yyyy-MM-dd HH:mm:ss, dropping the first
                                // five and last three characters and turning dashes into dots
                                // leaves MM.dd HH:mm; shorter values leave time empty.
                                time = startTime.substring(5, startTime.length() - 3).replace("-", ".");
                            }
                            // An empty time makes showDialog return without a dialog, yet the loop
                            // still moves on to earlier entries.
                            HotTabViewModel.this.showDialog(l.getLiveName(), time, l.getSequenceNbr());
                        } else {
                            break;
                        }
                    }
                }
            }
        });
    }

    public CommPagerFragmentAdapter getHotAdapter(FragmentManager fm) {

        // Both fragments are created only on the first call, so fm is used only then; the list
        // order makes the live fragment the first page and the recorded fragment the second.
        if (fragmentAdapter == null) {
            tabHotLive = new TabHotLive();
            tabHotRecorded = new TabHotRecorded();
            listFragment.add(tabHotLive);
            listFragment.add(tabHotRecorded);
            fragmentAdapter = new CommPagerFragmentAdapter(mContext, fm, listFragment);
        }
        return fragmentAdapter;
    }

    /**
     * 刷新直播列表
     */
    public void refreshLive() {
        // tabHotLive is null until getHotAdapter has been called.
        tabHotLive.refreshList();
    }

    /**
     * 刷新点播列表
     */
    public void refreshRecorded() {
        // tabHotRecorded is null until getHotAdapter has been called.
        tabHotRecorded.refreshList();
    }

    public void showDialog(String liveName, String liveTime, final String sequenceNbr) {
        // If any value is empty, nothing is shown or stored, so the next getLiveTime checks that
        // session again.
        if (TextUtils.isEmpty(liveName) || TextUtils.isEmpty(liveTime) || TextUtils.isEmpty(sequenceNbr)) {
            return;
        }
        DialogUtils.showSureLiveDialog(mContext, "您购买的《" + liveName + "》将于", liveTime + "开始，请准时观看!", new DialogUtils.ISingleBtnDialogCallBack() {
            @Override
            public void doSure() {
                // The id is stored as both key and value; only confirming writes this flag, which
                // getLiveTime reads to skip the session later.
                SpManager.setSPString(sequenceNbr, sequenceNbr);
            }
        });
    }
}
