/*
 * Shows a list screen backed by MyConsultingVModel. initView binds the view model to the layout,
 * sets the title from a string resource and attaches the view model's adapter. onResume asks the
 * view model to load data each time the screen comes to the foreground.
 */
package com.prisatix.smallcollege.other.view.activity;

import android.support.v7.widget.LinearLayoutManager;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.practice.MyConsultingVModel;

import library.view.BaseActivity;

public class MyConsultingActivity extends BaseActivity<MyConsultingVModel> {

    @Override
    protected void initView() {
        viewModel.bind.setViewModel(viewModel);
        viewModel.setBaseTilte(getString(R.string.find_wdzx));
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Pull-to-refresh and load-more are both off, so the list is filled only by the getDtData
        // call in onResume.
        viewModel.bind.recyclerView.setPullRefreshEnabled(false);
        viewModel.bind.recyclerView.setLoadingMoreEnabled(false);
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
    }

    @Override
    public void updateData(Object object, int mark) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first one, so returning from another screen reloads
        // the list.
        viewModel.getDtData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myconsulting;
    }

    @Override
    protected Class getViewModelClass() {
        return MyConsultingVModel.class;
    }
}
