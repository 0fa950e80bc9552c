/*
 * Lists the exams under one industry group and makes the tapped one the current exam.
 * getExamItemSelect() puts the public industryCode into the request path and parses the result
 * into the list the adapter shows. onClick() copies the tapped exam's code, name and sequence
 * number into AppConfig and preferences, clears the stored subject, posts event type 10001 and
 * opens the main tab screen. ExamItemSelectVModel performs the same store-and-reset steps for exam
 * leaves, using the same preference keys.
 */
package com.prisatix.smallcollege.other.practice;

import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityExamzbitemselectBinding;
import com.prisatix.smallcollege.home.model.ExamInfo;
import com.prisatix.smallcollege.other.adapter.ExamListAdapter;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.adapter.baseAdapter.BindAdapter;
import library.app.AppConfig;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;
import library.viewModel.EventModel;

public class ExamSubjectVModel extends BaseVModel<ActivityExamzbitemselectBinding> implements BindAdapter.OnItemClickListener {
    private ExamListAdapter adapter;
    private List<ExamInfo> list = new ArrayList<>();
    private Gson gson = new GsonBuilder().create();
    private Type type = new TypeToken<List<ExamInfo>>() {
    }.getType();
    /**
     * Appended directly to the request path, so it must be set before getExamItemSelect() runs.
     */
    public String industryCode;

    public ExamListAdapter getAdapter() {
        if (adapter == null) {
            adapter = new ExamListAdapter(mContext, R.layout.examzbitemselect_item, list);
        }
        // The listener is set on every call, not only when the adapter is created, so each call
        // points it back at this view model.
        adapter.setOnClickListener(this);
        return adapter;
    }

    public void getExamItemSelect() {
        HttpRequest httpBean = new HttpRequest();
        httpBean.setRequestMethod("GET");
        // The industry code travels in the URL path, and no request bean is set.
        httpBean.setPath("/v1/systemctl/treeIndustryInfo/tree/treeIndustryInfoExamSonsOfGroup/" + industryCode);
        RxRetrofitClient.getClient().execute(httpBean, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse apiResponse) {
                list.clear();
                String data = apiResponse.getResult() + "";
                List<ExamInfo> infos = gson.fromJson(data, type);
                // Null guard: a null parse leaves the list empty.
                if (infos!=null){
                    list.addAll(infos);
                }
                // Signals the list view that the data was replaced, so it rebuilds.
                adapter.notifyDataSetInvalidated();
            }

            @Override
            public void onError(int errorCode, String msg) {
            }
        });
    }

    /**
     * position indexes the shared list, which holds what the adapter displayed after the last
     * notify.
     */
    @Override
    public void onClick(View view, int position, String msg) {
        // Each value goes into AppConfig first, and the same values are then written to
        // preferences.
        AppConfig.IndustryInfo.findExamId =list.get(position).getExamCode();
        AppConfig.IndustryInfo.findExamName =list.get(position).getExamName();
        AppConfig.IndustryInfo.findExamSequenceNbr =list.get(position).getSequenceNbr();
        SpManager.setSPString("findExamSequenceNBR", AppConfig.IndustryInfo.findExamSequenceNbr);
        SpManager.setSPString("findExamId", AppConfig.IndustryInfo.findExamId);
        SpManager.setSPString("findExamName", AppConfig.IndustryInfo.findExamName);

        // a new exam was chosen, so the stored subject is reset
        AppConfig.SubjectInfo.subjectExamName="";
        // Clearing the subject keeps a subject from the previous exam out of later requests, such
        // as the counseling posts that send subjectExamId.
        AppConfig.SubjectInfo.subjectExamId="";
        AppConfig.SubjectInfo.subjectSequenceNbr="";
        SpManager.setSPString("SubjectExamName", AppConfig.SubjectInfo.subjectExamName);
        SpManager.setSPString("SubjectExamId", AppConfig.SubjectInfo.subjectExamId);
        SpManager.setSPString("SubjectSequenceNBR", AppConfig.SubjectInfo.subjectSequenceNbr);

        EventModel eventModel = new EventModel();
        // Same event type that ExamItemSelectVModel posts when an exam leaf is chosen.
        eventModel.eventType = 10001;
        org.greenrobot.eventbus.EventBus.getDefault().post(eventModel);

        Intent intentDL = new Intent(mContext, MainActivityTab.class);
        // true is passed here, while next-level navigation in this package passes false.
        updataView.startActivityOrFinish(intentDL, true);

    }
}
