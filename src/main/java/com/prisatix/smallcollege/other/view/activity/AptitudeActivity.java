/*
 * Shows a single list driven by AptitudeCounselingVModel. initView turns off the list's refresh
 * gestures, calls question(), then attaches the view model's adapter.
 */
package com.prisatix.smallcollege.other.view.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.practice.AptitudeCounselingVModel;

import library.view.BaseActivity;

/**
 * 类说明: 职业导向
 */

public class AptitudeActivity extends BaseActivity<AptitudeCounselingVModel> {

    @Override
    protected Class getViewModelClass() {
        return AptitudeCounselingVModel.class;
    }


    @Override
    public void updateData(Object value, int position) {

    }

    @Override
    protected void initView() {
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Pull-to-refresh and load-more are both off, so the list shows only what question() and
        // the adapter provide, with no gesture to reload it.
        viewModel.bind.recyclerView.setPullRefreshEnabled(false);
        viewModel.bind.recyclerView.setLoadingMoreEnabled(false);
        viewModel.question();
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aptitude;
    }
}
