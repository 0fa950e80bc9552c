package com.prisatix.smallcollege.other.view.activity;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.practice.StudyReportViewModel;

import library.app.AppConfig;
import library.view.BaseActivity;

/**
 * Study report screen: a list of analysis rows under an exam and subject header.
 */
public class StudyReportActivity extends BaseActivity<StudyReportViewModel> {
    @Override
    public void onCallback(Object object, int mark) {

    }

    @Override
    protected Class<StudyReportViewModel> getVModelClass() {
        return StudyReportViewModel.class;
    }

    @Override
    protected void initView() {
        vm.setBaseTilte(R.string.studyAnaly_title);
        // Zero divider height, so rows sit flush against each other.
        vm.bind.listLayout.listView.setDividerHeight(0);
        vm.bind.listLayout.listView.setAdapter(vm.getAdapter());
        vm.bind.tvExam.setText("考试: " + ((AppConfig.IndustryInfo) null).findExamName);
        vm.bind.tvSubject.setText("科目: " + AppConfig.subject.subjectExamName);
        // The fetch runs last, after the adapter and header are in place to receive the data.
        vm.getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_report;
    }


}
