/*
 * Shows the education-orientation list from EducationCounselingVModel. initView sets the title and
 * calls question(), then configures the list view and attaches the view model's adapter.
 */
package com.prisatix.smallcollege.other.view.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.practice.EducationCounselingVModel;

import library.view.BaseActivity;

/**
 * 类说明:学历导向
 */

public class DegreeCounseActivity extends BaseActivity<EducationCounselingVModel> {

    @Override
    protected Class getViewModelClass() {
        return EducationCounselingVModel.class;
    }

    @Override
    public void updateData(Object value, int position) {

    }

    @Override
    protected void initView() {
        viewModel.setTitle();
        viewModel.question();
        viewModel.bind.xRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Refresh and load-more gestures are off on this list, so its content comes only from the
        // view model's adapter, with no gesture to reload it.
        viewModel.bind.xRecyclerView.setPullRefreshEnabled(false);
        viewModel.bind.xRecyclerView.setLoadingMoreEnabled(false);
        viewModel.bind.xRecyclerView.setAdapter(viewModel.getAdapter());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_degree_counse;
    }


}
