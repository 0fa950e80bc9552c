/*
 * Lists exam categories for the industry named by the intent's "industryCode" extra.
 * ExamItemSelectVModel supplies the adapter and handles item clicks, and the title's left button
 * routes to the normal back handling.
 */
package com.prisatix.smallcollege.other.view.activity;

import android.graphics.Color;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.practice.ExamItemSelectVModel;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

import library.view.BaseActivity;

/**
 * 考试类别选择
 */

public class ExamZbSelectActivity extends BaseActivity<ExamItemSelectVModel> {

    ScheduledExecutorService exitScheduler = new ScheduledThreadPoolExecutor(2,
            new ThreadPoolExecutor.DiscardPolicy());
    private static Boolean exitFlag = false;

    @Override
    protected Class<ExamItemSelectVModel> getViewModelClass() {
        return ExamItemSelectVModel.class;
    }

    @Override
    protected void initView() {
        viewModel.setBaseTilte(R.string.exam_selectzb_title);
        // Set before getExamItemSelect is called below, so the value is already on the view model
        // when that call runs. It is null when the extra is absent.
        viewModel.industryCode = getIntent().getStringExtra("industryCode");
        viewModel.bind.comListview.listView.setAdapter(viewModel.getAdapter());
        viewModel.bind.comListview.listView.setCacheColorHint(Color.RED);
        viewModel.bind.comListview.listView.setOnItemClickListener(viewModel);
        viewModel.getExamItemSelect();
        // The title's left button calls onBackPressed, which here only defers to the default
        // behavior, so it acts like the system back key.
        viewModel.bind.baseTitle.baseLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_examzbselect;
    }

    @Override
    public void updateData(Object value, int position) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
