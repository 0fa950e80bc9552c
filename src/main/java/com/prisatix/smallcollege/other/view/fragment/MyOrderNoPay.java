/*
 * Shows a list through MyCourseVModel in the mycourse_classhas layout. initView sets a fixed
 * empty-state text and builds a vertical list with pull-to-refresh, load-more and nested scrolling
 * all off. It then attaches the view model's adapter and asks for data only when the view model's
 * data list is empty.
 */
package com.prisatix.smallcollege.other.view.fragment;

import android.support.v7.widget.LinearLayoutManager;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.other.practice.MyCourseVModel;

import library.view.BaseFragment;

public class MyOrderNoPay extends BaseFragment<MyCourseVModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.mycourse_classhas;
    }

    @Override
    protected Class<MyCourseVModel> getViewModelClass() {
        return MyCourseVModel.class;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    protected void initView() {
        viewModel.bind.emptyText.setText("暂无数据");
        //获取布局管理器实例
        viewModel.bind.courseList.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.courseList.setPullRefreshEnabled(false);
        viewModel.bind.courseList.setLoadingMoreEnabled(false);
        // With nested scrolling off, a scrolling parent scrolls the whole page instead of the list
        // scrolling inside it.
        viewModel.bind.courseList.setNestedScrollingEnabled(false);
        viewModel.bind.courseList.setAdapter(viewModel.getAdapter());

        //课程列表为0时，立即拉取数据
        if (viewModel.data.size() == 0) {
            viewModel.getHasListData();
        }
    }

    @Override
    public <T> void updateView(T t) {

    }

}
