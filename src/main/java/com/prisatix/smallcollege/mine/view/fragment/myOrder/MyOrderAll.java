/*
 * Shows the full order list in a fragment whose view model owns both the binding and the adapter.
 * initView configures the list once, attaches the adapter and then requests the data, and the
 * no-network retry button requests the data again.
 */
package com.prisatix.smallcollege.mine.view.fragment.myOrder;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.viewmodel.OrderListVModel;

import library.view.BaseFragment;

public class MyOrderAll extends BaseFragment<OrderListVModel> implements View.OnClickListener {
    @Override
    public <T> void updateView(T t) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.myorder_all;
    }

    @Override
    protected Class<OrderListVModel> getViewModelClass() {
        return OrderListVModel.class;
    }

    @Override
    protected void initView() {
        // Pull-to-refresh, load-more and nested scrolling are all switched off, so the list
        // changes only when getOrderListData runs.
        viewModel.bind.orderList.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.orderList.setPullRefreshEnabled(false);
        viewModel.bind.orderList.setLoadingMoreEnabled(false);
        viewModel.bind.orderList.setNestedScrollingEnabled(false);
        viewModel.bind.noNetLayout.noNetWorkRefresh.setOnClickListener(this);
        viewModel.bind.orderList.setAdapter(viewModel.getAdapter());
        viewModel.getOrderListData();
    }

    @Override
    public boolean shouldLoadData() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // The base class gets the click first; only the retry button id is handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.noNetWorkRefresh:
                viewModel.getOrderListData();
                break;
        }
    }
}
