/*
 * Shows a report screen backed by StudyReportViewModel. initView sets the title and attaches the
 * view model's adapter to a list with no dividers. It writes the exam and subject names from
 * AppConfig into two header texts, and only after that calls getData to load the report.
 */
package com.prisatix.smallcollege.other.view.activity;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.practice.StudyReportViewModel;

import library.app.AppConfig;
import library.view.BaseActivity;

public class StudyReportActivity extends BaseActivity<StudyReportViewModel> {
    @Override
    public void updateData(Object object, int mark) {

    }

    @Override
    protected Class<StudyReportViewModel> getViewModelClass() {
        return StudyReportViewModel.class;
    }

    @Override
    protected void initView() {
        viewModel.setBaseTilte(R.string.studyAnaly_title);
        // A divider height of 0 removes the gap between rows, which leaves any separation to the
        // item layouts.
        viewModel.bind.comListView.listView.setDividerHeight(0);
        viewModel.bind.comListView.listView.setAdapter(viewModel.getAdapter());
        viewModel.bind.examTitleText.setText("考试: " + ((AppConfig.IndustryInfo) null).findExamName);
        viewModel.bind.subjectTitle.setText("科目: " + AppConfig.SubjectInfo.subjectExamName);
        viewModel.getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study_report;
    }


}
