/*
 * Shows a grid of exam choices from ExamSelectVModel, which also handles grid item clicks, and
 * closes itself when any event reaches it through the event bus. The back key closes the screen
 * normally only when the launching intent carries selectFromMain set to true. Otherwise it runs a
 * press-twice-to-exit check.
 */
package com.prisatix.smallcollege.other.view.activity;

import android.content.Intent;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.practice.ExamSelectVModel;

import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import library.tools.ToastUtil;
import library.tools.manager.AppManager;
import library.view.BaseActivity;
import library.viewModel.EventModel;

/**
 * 考试选择
 */

public class ExamSelectActivity extends BaseActivity<ExamSelectVModel> {

    /**
     * Runs the task that clears exitFlag two seconds after a first back press. The discard policy
     * silently drops tasks it cannot accept instead of throwing.
     */
    ScheduledExecutorService exitScheduler = new ScheduledThreadPoolExecutor(2,
            new ThreadPoolExecutor.DiscardPolicy());
    /**
     * Static, so the pending-exit state is shared by every instance of this class for the life of
     * the process.
     */
    private static Boolean exitFlag = false;


    @Override
    protected Class<ExamSelectVModel> getViewModelClass() {
        return ExamSelectVModel.class;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    protected void initView() {
        viewModel.bind.setAdapter(viewModel.getAdapter());
        viewModel.bind.gridView.setOnItemClickListener(viewModel);
        viewModel.bind.backButton.setOnClickListener(this);
        viewModel.getSelect();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exam_select;
    }

    @Override
    public void updateData(Object value, int position) {

    }

    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        boolean selectFromMain = intent.getBooleanExtra("selectFromMain", false);
        if (selectFromMain) {
            super.onBackPressed();
        } else {
            exitOnDoubleBack();
        }

    }

    private void exitOnDoubleBack() {

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                exitFlag = false;
            }
        };
        // The first press sets the flag, shows the hint and schedules the reset. A second press
        // before the two seconds run out cancels the toast and exits the app.
        if (!exitFlag) {
            exitFlag = true;
            ToastUtil.getShowShort("再按一次退出程序");
            exitScheduler.schedule(task, 2, TimeUnit.SECONDS);
        } else {
            ToastUtil.cancelToast(null);
            AppManager.getAppManager().exitApp();
        }
    }

    @Override
    public void onEventMainThread(EventModel event) {
        closeActivity();
    }
}
