/*
 * Loads the chapter-and-section list of the current subject's question bank into data, shown by
 * TabPriacticeAdapter, and switches between that list, an empty view and a no-network view.
 * getChapter ignores repeat calls within one second and stops early when offline or when no
 * subject id is set. Otherwise it first reports a usage profile through userPoint and then fetches
 * the chapters. getAdapter must run before getChapter reaches its notify calls, because those use
 * the adapter field directly. The reply is applied through post on the RecyclerView, so data and
 * the adapter change from the main thread's queue rather than inside the network callback.
 */
package com.prisatix.smallcollege.home.viewmodel;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.TabPracticeBinding;
import com.prisatix.smallcollege.home.adapter.TabPriacticeAdapter;
import com.prisatix.smallcollege.home.model.ChapterInfo;
import com.prisatix.smallcollege.home.model.ExamProfile;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.adapter.baseAdapter.recyclerbasic.CommnBindRecycleAdapter;
import library.agency.AgencyInfo;
import library.app.AppConfig;
import library.tools.commonTools.NetworkUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

public class PracticeChapterModel extends BaseVModel<TabPracticeBinding> implements CommnBindRecycleAdapter.OnItemClickListener {
    private Gson gson=new GsonBuilder().create();
    private Type type=new TypeToken<List<ChapterInfo>>(){}.getType();
    /**
     * Handed to the adapter when it is built, so clearing or refilling this list and then
     * notifying the adapter is how the screen changes.
     */
    public List<ChapterInfo>data=new ArrayList<>();
    public View baseLeft;
    public TabPriacticeAdapter adapter;

    public TabPriacticeAdapter getAdapter() {
        if (adapter==null){
            adapter=new TabPriacticeAdapter(mContext,R.layout.tab_practice_item,data);
        }
        // The listener is set on every call, not only at creation; the onClick it receives here
        // does nothing.
        adapter.setOnClickListener(this);
        return adapter;
    }

    public void getChapter() {
            //1秒内不重复请求
            long nowTime=System.currentTimeMillis();
            // startTime starts at 0, so the first call always passes. A call at 5000 ms followed
            // by one at 5600 ms returns early on the second, since 600 < 1000. The stamp is taken
            // before the network check, so an offline attempt also blocks a retry for one second.
            if (nowTime-startTime<1000)return;
            startTime=nowTime;
        if (!NetworkUtils.isNetworkAvailable(mContext)){
            // Adds a 40-pixel top padding before showing the no-network view.
            bind.noNetworkLayout.container.setPadding(0,40,0,0);
            bind.noNetworkLayout.container.setVisibility(View.VISIBLE);
            return;
        }
        bind.noNetworkLayout.container.setVisibility(View.GONE);
        // Without a subject id there is nothing to request: the list is emptied, the empty view is
        // shown and userPoint is not sent.
        if (TextUtils.isEmpty(AppConfig.SubjectInfo.subjectExamId)){
               data.clear();
               updateEmptyState();
               adapter.notifyDataSetChanged();
               return;
        }
        // The profile report goes out before the chapter request and apart from it; nothing waits
        // for its result.
        userPoint();
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setRequestMethod("GET");
        httpRequest.setPath("/v1/itembank/ItembankQuestionnumCount/chaptersAndSctions/" + AppConfig.SubjectInfo.subjectExamId);
        AgencyInfo bsrqBean = new AgencyInfo();
        httpRequest.setBsrqBean(bsrqBean);
        RxRetrofitClient.getClient().execute(httpRequest, null, new BaseLoadingView(mContext,false) {
            @Override
            public void onResult(final ApiResponse response) {
                bind.recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            data.clear();
                            // A parse error, or a null result that makes addAll throw, is
                            // swallowed here. Because data was cleared first, the empty view is
                            // then shown.
                            List<ChapterInfo> list = gson.fromJson("" + response.getResult(), type);
                            data.addAll(list);
                        }catch (Exception e){
                        }
                        updateEmptyState();
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onError(int errCode, String msg) {

            }
        });
    }

    /**
     * Visibility follows data.size(): zero shows the empty view with the practice empty text, any
     * other size shows the list.
     */
    private void updateEmptyState() {
        bind.emptyLayout.emptyText.setText(R.string.empty_tk_lx);
        bind.recyclerView.setVisibility((data.size()==0?View.GONE:View.VISIBLE));
        bind.emptyLayout.emptyView.setVisibility((data.size()==0?View.VISIBLE:View.GONE));
    }

    @Override
    public void onClick(View v, int position, String data) {

    }

    //上传统计信息
    public boolean hasImg;
    public void userPoint() {
        // No report is sent without a login and both coordinates; province, city and district are
        // sent as they are, even when empty.
        if (!SpManager.isLogin() || TextUtils.isEmpty(AppConfig.Region.latitude)
                || TextUtils.isEmpty(AppConfig.Region.longitude))
            return;
        ExamProfile examProfile = new ExamProfile();
        examProfile.setAgencyName("示例学堂");
        examProfile.setSdk(Build.VERSION.RELEASE);
        examProfile.setPhoneName(Build.MODEL);
        examProfile.setProductName("Android");
        examProfile.setProvince(AppConfig.Region.provinceName);
        examProfile.setCity(AppConfig.Region.cityName);
        examProfile.setDistrict(AppConfig.Region.districtName);
        examProfile.setCurrentVersion("3.6.5");
        examProfile.setExamCode(AppConfig.IndustryInfo.findExamId);
        examProfile.setIndustryCode(SpManager.getSPString("IndustryCode"));
        examProfile.setExamName(AppConfig.IndustryInfo.findExamName);
        examProfile.setLatitude(AppConfig.Region.latitude);
        examProfile.setLongitude(AppConfig.Region.longitude);
        examProfile.setSex("");
        examProfile.setUserId(SpManager.getLString("userId"));
        examProfile.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        examProfile.setSubjectName(AppConfig.SubjectInfo.subjectExamName);
        HttpRequest request = new HttpRequest();
        request.setPath("/v1/report/userPoint");
        request.setBsrqBean(examProfile);
        RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext,false) {
            @Override
            public void onResult(ApiResponse response) {
            }

            @Override
            public void onError(int errCode, String msg) {
            }
        });
    }

    /**
     * Time in milliseconds of the last getChapter call that passed the one-second check.
     */
    public long startTime;
}
