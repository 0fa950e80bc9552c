/*
 * Opens the practice layout with ProblemTypeViewModel. initView copies the commonProblenMark
 * intent extra into the view model, using 0 when it is absent, before setStrId runs. updateData
 * ignores every callback.
 */
package com.prisatix.smallcollege.other.view.activity;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.practice.ProblemTypeViewModel;

import library.view.BaseActivity;

public class PracticeActivity extends BaseActivity<ProblemTypeViewModel> {

    @Override
    public void updateData(Object object, int mark) {

    }

    @Override
    protected Class<ProblemTypeViewModel> getViewModelClass() {
        return ProblemTypeViewModel.class;
    }

    @Override
    protected void initView() {
        viewModel.mark = getIntent().getIntExtra("commonProblenMark", 0);
        viewModel.setStrId();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_practice;
    }
}
