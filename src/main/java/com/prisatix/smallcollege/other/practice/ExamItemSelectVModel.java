/*
 * Lists the entries under one industry and routes a tap either to a final exam choice or to the
 * next level. getExamItemSelect() queries with the public industryCode field, which the caller
 * sets first, and fills the list shared with the adapter. Tapping an entry whose isexam value is
 * the text "true" stores it as the current exam in AppConfig and preferences, clears the stored
 * subject, posts an event and opens the main tab screen. Tapping any other entry opens
 * ExamZbItemSelectActivity with that entry's own industry code.
 */
package com.prisatix.smallcollege.other.practice;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityExamzbselectBinding;
import com.prisatix.smallcollege.home.model.ExamCategory;
import com.prisatix.smallcollege.home.request.ExamQueryRequest;
import com.prisatix.smallcollege.other.adapter.ExamSubjectAdapter;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.other.view.activity.ExamZbItemSelectActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.app.AppConfig;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

public class ExamItemSelectVModel extends BaseVModel<ActivityExamzbselectBinding> implements AdapterView.OnItemClickListener {
    private ExamSubjectAdapter adapter;
    private List<ExamCategory> list = new ArrayList<>();
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<ExamCategory>>() {
    }.getType();
    /**
     * Must be set before getExamItemSelect(), which sends it as the query's industry code.
     */
    public String industryCode;

    /**
     * Built once over the shared list, so later refills only need a notify.
     */
    public ExamSubjectAdapter getAdapter() {
        if (adapter == null) {
            adapter = new ExamSubjectAdapter(mContext, R.layout.examzb_select_item, list);
        }

        return adapter;
    }

    public void getExamItemSelect() {
        HttpRequest httpBean = new HttpRequest();
        httpBean.setRequestMethod("GET");
        httpBean.setPath("/v1/privilege/resource/examInfoList");
        ExamQueryRequest queryRequest = new ExamQueryRequest();
        queryRequest.setIndustryCode(industryCode);
        httpBean.setBsrqBean(queryRequest);
        RxRetrofitClient.getClient().execute(httpBean, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse apiResponse) {
                list.clear();
                String data = apiResponse.getResult() + "";
                List<ExamCategory> infos = gson.fromJson(data, type);
                // A null parse result leaves the list empty instead of passing null to addAll.
                if (infos!=null){
                    list.addAll(infos);
                }
                // Tells the attached list view that its data was replaced, so it rebuilds its
                // rows.
                adapter.notifyDataSetInvalidated();
            }

            @Override
            public void onError(int errorCode, String msg) {
            }
        });
    }

    /**
     * The check uses TextUtils.equals, so only the exact text "true" takes the exam branch; null,
     * "TRUE" or any other value opens the next level.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // an exam leaf is selected directly, otherwise the next level is opened
        if (TextUtils.equals(list.get(position).getIsexam(), "true")) {
            // Exam code, name and sequence number are kept both in AppConfig and in preferences,
            // under the same keys ExamSubjectVModel writes.
            AppConfig.IndustryInfo.findExamId = list.get(position).getExamCode();
            AppConfig.IndustryInfo.findExamName = list.get(position).getExamName();
            AppConfig.IndustryInfo.findExamSequenceNbr = list.get(position).getSequenceNbr();
            SpManager.setSPString("findExamSequenceNBR", AppConfig.IndustryInfo.findExamSequenceNbr);
            SpManager.setSPString("findExamId", AppConfig.IndustryInfo.findExamId);
            SpManager.setSPString("findExamName", AppConfig.IndustryInfo.findExamName);
            // Subject values are reset to empty so a subject from the previous exam is not carried
            // over to the new one.
            AppConfig.SubjectInfo.subjectExamName = "";
            AppConfig.SubjectInfo.subjectExamId = "";
            AppConfig.SubjectInfo.subjectSequenceNbr = "";
            SpManager.setSPString("SubjectExamName", AppConfig.SubjectInfo.subjectExamName);
            SpManager.setSPString("SubjectExamId", AppConfig.SubjectInfo.subjectExamId);
            SpManager.setSPString("SubjectSequenceNBR", AppConfig.SubjectInfo.subjectSequenceNbr);

            EventModel eventModel = new EventModel();
            // Listeners on the default EventBus receive type 10001, the same type
            // ExamSubjectVModel posts after its own exam choice.
            eventModel.eventType = 10001;
            org.greenrobot.eventbus.EventBus.getDefault().post(eventModel);

            Intent intentDL = new Intent(mContext, MainActivityTab.class);
            // The second argument is true when going to the main tabs and false when opening the
            // next level below.
            updataView.startActivityOrFinish(intentDL, true);
        } else {
            // The intent carries the tapped entry's industry code, not the industryCode field of
            // this view model.
            Intent intent = new Intent(mContext, ExamZbItemSelectActivity.class);
            intent.putExtra("industryCode", list.get(position).getIndustryCode());
            updataView.startActivityOrFinish(intent, false);
        }
    }
}
