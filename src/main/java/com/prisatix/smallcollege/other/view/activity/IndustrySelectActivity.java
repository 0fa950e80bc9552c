/*
 * Shows the industry list from IndustryExamVModel under a header that is inflated here and kept on
 * the view model as headerBinding. The header's back button and the system back key share one
 * path. When the launching intent has selectFromMain set to true, the activity closes normally.
 * Otherwise a first press shows a hint and a second press within two seconds exits the app.
 */
package com.prisatix.smallcollege.other.view.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.practice.IndustryExamVModel;

import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import library.tools.ToastUtil;
import library.tools.manager.AppManager;
import library.view.BaseActivity;

/**
 * 专业选择
 */

public class IndustrySelectActivity extends BaseActivity<IndustryExamVModel> {

    /**
     * Runs only the task that clears exitFlag two seconds after a first back press; tasks it
     * cannot accept are dropped.
     */
    ScheduledExecutorService exitScheduler = new ScheduledThreadPoolExecutor(2,
            new ThreadPoolExecutor.DiscardPolicy());
    /**
     * Static, so one pending-exit state spans every instance of this class.
     */
    private static Boolean exitFlag = false;



    @Override
    protected Class<IndustryExamVModel> getViewModelClass() {
        return IndustryExamVModel.class;
    }


    @Override
    protected void initView() {
        // Inflated with no parent and left unattached, because the list view adds its root as a
        // header below.
        viewModel.headerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.industry_select_header, null, false);
        viewModel.headerBinding.welcome.setText(context.getResources().getString(R.string.welcome) + "    "  + context.getResources().getString(R.string.student) );
        viewModel.bind.listView.setAdapter(viewModel.getAdapter());
        viewModel.bind.listView.setDividerHeight((int) getResources().getDimension(R.dimen.dimen_0dp));
        // The header becomes the list's first row, so list positions are one higher than adapter
        // positions.
        viewModel.bind.listView.addHeaderView(viewModel.headerBinding.getRoot());
        viewModel.getSelect();
        viewModel.headerBinding.baseLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_industry_select;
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
        if (!exitFlag) {
            exitFlag = true;
            ToastUtil.getShowShort("再按一次退出程序");
            exitScheduler.schedule(task, 2, TimeUnit.SECONDS);
        } else {
            ToastUtil.cancelToast(null);
            AppManager.getAppManager().exitApp();
        }
    }

}
