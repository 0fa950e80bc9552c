/*
 * Shows a message list. On setup it sets the title and gives the view model's RecyclerView a
 * vertical linear layout with pull-to-refresh and load-more both turned off. It then attaches the
 * view model's adapter and asks the view model for data, and the no-network layout's refresh
 * button repeats that same load.
 */
package com.prisatix.smallcollege.mine.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.mine.viewmodel.MsgListVModel;

import library.view.BaseActivity;

/**
 *  消息列表界面
 */

public class MsgListActivity extends BaseActivity<MsgListVModel> {

    @Override
    protected void initView() {
        viewModel.setBaseTilte(getString(R.string.msgTile));
        viewModel.bind.recycleView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recycleView.setPullRefreshEnabled(false);
        viewModel.bind.recycleView.setLoadingMoreEnabled(false);
        viewModel.bind.noNetworkLayout.noNetWorkRefresh.setOnClickListener(this);
        viewModel.bind.recycleView.setAdapter(viewModel.getAdapter());
        viewModel.getDtData();
    }

    @Override
    protected Class getViewModelClass() {
        return MsgListVModel.class;
    }

    @Override
    public void updateData(Object object, int flag) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msglist;
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first; after that, only the no-network retry is handled
        // here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.noNetWorkRefresh:
                viewModel.getDtData();
                break;
            default:
                break;
        }
    }
}
