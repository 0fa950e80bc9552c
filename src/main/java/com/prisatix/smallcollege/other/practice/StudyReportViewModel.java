/*
 * Fetches the user's study report for the current subject and fills the shared trend list behind
 * ScoreAdapter. It then writes the practice count, accuracy and error count, with their change
 * indicators, into the binding. getAdapter must be called before the reply arrives, because
 * onResult notifies the adapter directly.
 */
package com.prisatix.smallcollege.other.practice;

import android.graphics.Color;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityStudyReportBinding;
import com.prisatix.smallcollege.other.adapter.ScoreAdapter;
import com.prisatix.smallcollege.other.request.StudyReportRequest;
import com.prisatix.smallcollege.study.order.PracticeReport;

import java.util.ArrayList;
import java.util.List;

import library.app.AppConfig;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

public class StudyReportViewModel extends BaseVModel<ActivityStudyReportBinding> {
    /**
     * Handed to ScoreAdapter as is, so onResult refreshes the rows by clearing and refilling this
     * list.
     */
    private List<PracticeReport.TrendPoint> data = new ArrayList<>();
    private ScoreAdapter adapter;

    public ScoreAdapter getAdapter() {
        if (adapter == null) {
            adapter = new ScoreAdapter(mContext, R.layout.activity_study_report_item, data);
        }
        return adapter;
    }

    public void getData() {
        StudyReportRequest request = new StudyReportRequest();
        request.setSubjectCode(AppConfig.SubjectInfo.subjectExamId);
        request.setUserId(SpManager.getLString("userId"));
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setBsrqBean(request);
        httpRequest.setRequestMethod("GET");
        httpRequest.setPath("/v1/report/ReportStudy/userReport");
        RxRetrofitClient.getClient().execute(httpRequest, PracticeReport.class, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse result) {
                PracticeReport report = (PracticeReport) result.getResult();
                // The list is cleared before the null checks, so a missing report or trend empties
                // the rows and hides the study title.
                data.clear();
                if (report != null) {
                    if (report.getTrend() != null)
                        data.addAll(report.getTrend());
                }
                adapter.notifyDataSetChanged();
                bind.studyTitle.setVisibility(data.size() > 0 ? View.VISIBLE : View.GONE);

                // With no report, the three figures and their indicators keep their previous text.
                if (report == null)
                    return;
                // The counts get the 道 suffix and the accuracy rate gets a percent sign, each
                // shown as the report gives it.
                bind.studyAnalyNumText.setText(report.getPracticeNum() + "道");
                bind.studyAnalyRightP.setText(report.getAccuracyRate()+"%");
                bind.studyAnalyWNum.setText(report.getErrorNum()+"道");

                // A non-zero change sets a colour and an icon: a negative one uses #ff3b3b with
                // the decline icon, a positive one uses #39a66c with the rise icon. Zero clears
                // the icon but leaves the text colour unchanged.
                if (report.getPracticeUp() != 0) {
                    bind.studyAnalyNumTitle.setTextColor(report.getPracticeUp() < 0 ? Color.parseColor("#ff3b3b") : Color.parseColor("#39a66c"));
                    bind.studyAnalyNumTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, report.getPracticeUp() < 0 ? R.mipmap.pic_decline_1 : R.mipmap.pic_rise_1, 0);
                } else {
                    bind.studyAnalyNumTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                // Only the magnitude is shown, so a change of -12 reads 12%, and the direction is
                // carried by the colour and icon.
                bind.studyAnalyNumTitle.setText(Math.abs(report.getPracticeUp())+"%");
                if (report.getAccuracyUp() != 0) {
                    bind.studyAnalyRightTitle.setTextColor(report.getAccuracyUp() < 0 ? Color.parseColor("#ff3b3b") : Color.parseColor("#39a66c"));
                    bind.studyAnalyRightTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, report.getAccuracyUp() < 0 ? R.mipmap.pic_decline_1 : R.mipmap.pic_rise_1, 0);
                } else {
                    bind.studyAnalyRightTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                bind.studyAnalyRightTitle.setText(Math.abs(report.getAccuracyUp())+"%");
                if (report.getErrorDown() != 0) {
                    // The error change uses the opposite mapping: a negative value gets #39a66c
                    // with pic_rise_2, and a positive one gets #ff3b3b with pic_decline_red_1.
                    bind.studyAnalyWNumTitle.setTextColor(report.getErrorDown() < 0 ? Color.parseColor("#39a66c") : Color.parseColor("#ff3b3b"));
                    bind.studyAnalyWNumTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, report.getErrorDown() < 0 ? R.mipmap.pic_rise_2 : R.mipmap.pic_decline_red_1, 0);
                } else {
                    bind.studyAnalyWNumTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
                bind.studyAnalyWNumTitle.setText(Math.abs(report.getErrorDown()) + "%");
            }

            @Override
            public void onError(int healthCode, String errorMsg) {

            }
        });
    }

}
