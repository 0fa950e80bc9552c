/*
 * Lists the papers for a goods group under a title taken from the "paperName" extra.
 * getPaperInfoList loads them at start and again when the no-network refresh button is tapped.
 */
package com.prisatix.smallcollege.study.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.study.viewmodel.VipTopicVModel;

import library.view.BaseActivity;

public class VipTopicActivity extends BaseActivity<VipTopicVModel> implements View.OnClickListener {
    @Override
    protected Class getViewModelClass() {
        return VipTopicVModel.class;
    }

    @Override
    protected void initView() {
        // Prefixing "" makes a missing extra show as the title "null" instead of passing null.
        viewModel.setBaseTilte("" + getIntent().getStringExtra("paperName"));
        viewModel.groupGoodsCode = getIntent().getStringExtra("groupGoodsCode");
        viewModel.groupGoodsType = getIntent().getStringExtra("groupGoodsType");

        viewModel.bind.recycleView.setLayoutManager(new LinearLayoutManager(context));
        viewModel.bind.recycleView.setAdapter(viewModel.getAdapter());
        // Pull-to-refresh is off, so on this screen the refresh button is the only way to reload.
        viewModel.bind.recycleView.setPullRefreshEnabled(false);

        viewModel.bind.noNetworkLayout.noNetWorkRefresh.setOnClickListener(this);
        viewModel.getPaperInfoList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip_topic_layout;
    }

    @Override
    public void updateData(Object data, int type) {
    }

    @Override
    public void onClick(View v) {
        // The base click handling runs before the refresh case.
        super.onClick(v);
        switch (v.getId()){
            case R.id.noNetWorkRefresh:
                viewModel.getPaperInfoList();
                break;
        }
    }
}
