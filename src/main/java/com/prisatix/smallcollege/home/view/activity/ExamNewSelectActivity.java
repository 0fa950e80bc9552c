/*
 * Lists exam subjects in a vertical RecyclerView that uses ExamSubjectVModel's adapter, under a
 * title taken from AppConfig.SubjectInfo.subjectExamName. initView sets up the list and then asks
 * the view model to load the subjects. The refresh button in the no-network layout runs that same
 * load again through onClick.
 */
package com.prisatix.smallcollege.home.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.home.viewmodel.ExamSubjectVModel;

import library.app.AppConfig;
import library.view.BaseActivity;

public class ExamNewSelectActivity extends BaseActivity<ExamSubjectVModel> {
    @Override
    protected Class<ExamSubjectVModel> getViewModelClass() {
        return ExamSubjectVModel.class;
    }

    @Override
    protected void initView() {
        // With a null view model, nothing is set up and no load starts.
        if(viewModel != null){
            viewModel.setBaseTilte(AppConfig.SubjectInfo.subjectExamName);
            viewModel.bind.xRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Pull-to-refresh and load-more are both off, so the list fills only through
            // getExamSubject calls.
            viewModel.bind.xRecyclerView.setPullRefreshEnabled(false);
            viewModel.bind.xRecyclerView.setLoadingMoreEnabled(false);
            viewModel.bind.xRecyclerView.setNestedScrollingEnabled(false);
            // Touch-mode focus is turned off before focus is requested on the list.
            viewModel.bind.xRecyclerView.setFocusableInTouchMode(false);
            viewModel.bind.xRecyclerView.requestFocus();
            viewModel.bind.xRecyclerView.setAdapter(viewModel.getExamSubjectAdapter());
            viewModel.bind.noNetworkLayout.noNetWorkRefresh.setOnClickListener(this);
            viewModel.getExamSubject();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_subject;
    }

    @Override
    public void updateData(Object data, int position) {

    }

    @Override
    public void onClick(View view) {
        // super.onClick runs first so the base class keeps its own click handling. Only the
        // refresh button is handled here.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.noNetWorkRefresh:
                viewModel.getExamSubject();
                break;
        }
    }

}
