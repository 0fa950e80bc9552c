/*
 * Sets up a tab whose view model hides both title-bar buttons and initializes and binds its views
 * once, then refetches user info and credits on every resume, but only when a view model exists
 * and SpManager reports a login.
 */
package com.prisatix.smallcollege.frame.view.fragment.tabFragment;

import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.frame.find.UserCenterViewModel;

import library.tools.manager.SpManager;
import library.view.BaseFragment;

public class TabOwn extends BaseFragment<UserCenterViewModel> {

    /**
     * Left empty, so anything pushed to this tab through updateView is ignored.
     */
    @Override
    public <T> void updateView(T data) {

    }

    @Override
    protected void initView() {
        viewModel.setLeftBtnShow(false);
        viewModel.setRightBtnShow(false);
        viewModel.initViewU();
        viewModel.bindInfo();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (viewModel!=null&&SpManager.isLogin()){
            viewModel.getUserInfo();
            viewModel.getCredits();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.tab_owen;
    }

    @Override
    protected Class<UserCenterViewModel> getViewModelClass() {
        return UserCenterViewModel.class;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
        }
    }

}
