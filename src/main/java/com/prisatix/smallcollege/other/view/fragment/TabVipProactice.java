/*
 * Pairs the tab_vip_test layout with a ProblemEntryVModel view model; updateView and initView are
 * empty, so nothing is configured or fetched here.
 */
package com.prisatix.smallcollege.other.view.fragment;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.study.viewmodel.ProblemEntryVModel;

import library.view.BaseFragment;

public class TabVipProactice extends BaseFragment<ProblemEntryVModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.tab_vip_test;
    }

    @Override
    protected Class<ProblemEntryVModel> getViewModelClass() {
        return ProblemEntryVModel.class;
    }

    @Override
    public <T> void updateView(T t) {

    }

    @Override
    protected void initView() {
    }
}
