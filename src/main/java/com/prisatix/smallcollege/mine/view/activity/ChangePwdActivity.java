/*
 * Screen for changing the password. It inflates activity_change_pwd and lets ChangePwdVModel drive
 * it: on start it sets the title and routes the submit button click to the view model, which
 * handles all validation and network work.
 */
package com.prisatix.smallcollege.mine.view.activity;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.viewmodel.ChangePwdVModel;

import library.view.BaseActivity;

/**
 * 修改密码（设置页进入）
 */
public class ChangePwdActivity extends BaseActivity<ChangePwdVModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected Class<ChangePwdVModel> getViewModelClass() {
        return ChangePwdVModel.class;
    }

    @Override
    protected void initView() {
        viewModel.setTitle();
        viewModel.bind.submitButton.setOnClickListener(viewModel);
    }

    @Override
    public void updateData(Object data, int function) {
    }
}
