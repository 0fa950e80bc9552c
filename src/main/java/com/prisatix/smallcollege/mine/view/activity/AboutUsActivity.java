/*
 * Supplies the layout and view-model class to BaseActivity, and in initView asks the AboutUsVModel
 * to fill the screen through setInfo; updateData ignores every callback.
 */
package com.prisatix.smallcollege.mine.view.activity;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.viewmodel.AboutUsVModel;

import library.view.BaseActivity;

public class AboutUsActivity extends BaseActivity<AboutUsVModel> {

    @Override
    protected Class<AboutUsVModel> getViewModelClass() {
        return AboutUsVModel.class;
    }

    @Override
    protected void initView() {
        viewModel.setInfo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void updateData(Object o, int i) {

    }
}
