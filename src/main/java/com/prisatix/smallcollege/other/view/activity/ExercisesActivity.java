/*
 * Hosts ExercisesVModel in activity_exercises_layout. initView only sets the title, and the
 * onResume override just defers to the base class.
 */
package com.prisatix.smallcollege.other.view.activity;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.practice.ExercisesVModel;

import library.view.BaseActivity;

/**
 * 练习
 */

public class ExercisesActivity extends BaseActivity<ExercisesVModel> {
    @Override
    public void updateData(Object value, int position) {

    }

    @Override
    protected Class getViewModelClass() {
        return ExercisesVModel.class;
    }

    @Override
    protected void initView() {
        viewModel.setTitle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exercises_layout;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
