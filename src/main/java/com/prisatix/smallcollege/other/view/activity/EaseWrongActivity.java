/*
 * Hosts EaseWrongVModel in the activity_ease_wrong layout. The only setup is the view model's
 * setTitle call, and updateData ignores both of its arguments.
 */
package com.prisatix.smallcollege.other.view.activity;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.viewmodel.EaseWrongVModel;

import library.view.BaseActivity;

/**
 * 类说明:易错题
 */

public class EaseWrongActivity extends BaseActivity<EaseWrongVModel> {
    @Override
    protected Class getViewModelClass() {
        return EaseWrongVModel.class;
    }


    @Override
    public void updateData(Object value, int position) {

    }

    @Override
    protected void initView() {
        viewModel.setTitle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ease_wrong;
    }
}
