/*
 * Lists categories within one industry using ExamSubjectVModel. The industry code comes from the
 * launching intent's "industryCode" extra and is stored on the view model. getExamItemSelect then
 * runs once the adapter is attached.
 */
package com.prisatix.smallcollege.other.view.activity;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.practice.ExamSubjectVModel;

import library.view.BaseActivity;

/**
 * 专业内置类别选择
 */
public class ExamZbItemSelectActivity extends BaseActivity<ExamSubjectVModel> {
    @Override
    protected Class<ExamSubjectVModel> getViewModelClass() {
        return ExamSubjectVModel.class;
    }


    @Override
    protected void initView() {
        viewModel.setBaseTilte(R.string.exam_selectzb_title);
        // A missing extra leaves industryCode null.
        viewModel.industryCode = getIntent().getStringExtra("industryCode");
        viewModel.bind.comListview.listView.setAdapter(viewModel.getAdapter());
        viewModel.getExamItemSelect();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examzbitemselect;
    }

    @Override
    public void updateData(Object value, int position) {

    }
}
