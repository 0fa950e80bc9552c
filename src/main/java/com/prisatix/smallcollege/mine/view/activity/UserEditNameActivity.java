/*
 * Hosts the nickname screen, with all of its logic in the view model. The activity only calls
 * setInfo on every onResume, so the displayed info is refreshed whenever the screen comes back to
 * the front.
 */
package com.prisatix.smallcollege.mine.view.activity;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.viewmodel.NickNameVModel;

import library.view.BaseActivity;

public class UserEditNameActivity extends BaseActivity<NickNameVModel> {


    @Override
    protected void initView() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.setInfo();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_username;
    }

    @Override
    protected Class getViewModelClass() {
        return NickNameVModel.class;
    }

    @Override
    public void updateData(Object object, int flag) {

    }
}
