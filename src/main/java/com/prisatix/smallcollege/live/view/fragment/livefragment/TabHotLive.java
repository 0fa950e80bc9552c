/*
 * Recent-live list tab. initView gives the recycler view a layout manager, the view model as its
 * refresh and load-more listener, and the view model's adapter, then loads. refreshList is the
 * single entry for reloading from page 0, used by initView and by the no-network button.
 */
package com.prisatix.smallcollege.live.view.fragment.livefragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.live.hot.LiveListVModel;

import library.view.BaseFragment;

/**
 * 直播页"近期直播"：直播列表，下拉刷新、上拉加载，无网络时点击刷新重新加载
 */
public class TabHotLive extends BaseFragment<LiveListVModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.tab_hotlive;
    }

    @Override
    protected Class<LiveListVModel> getViewModelClass() {
        return LiveListVModel.class;
    }

    @Override
    protected void initView() {
        viewModel.bind.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The view model itself receives the pull-to-refresh and load-more callbacks.
        viewModel.bind.recyclerView.setLoadingListener(viewModel);
        viewModel.bind.recyclerView.setAdapter(viewModel.getAdapter());
        viewModel.bind.noNetLayout.noNetWorkRefresh.setOnClickListener(this);
        refreshList();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.noNetWorkRefresh) {
            refreshList();
        }
    }

    /**
     * 从第一页重新加载直播列表（页面视图还未创建时，创建后 initView 会加载）
     */
    public void refreshList() {
        if (viewModel == null || viewModel.bind == null) {
            return;
        }
        // currPage is reset before getLiveList runs; this reset is what makes the call a
        // first-page reload rather than a continuation.
        viewModel.currPage = 0;
        viewModel.getLiveList();
    }
}
