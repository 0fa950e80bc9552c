/*
 * Replay screen host. It reads the record id, purchase status and price from the intent into
 * RecordedLiveViewModel, hides toBottom, and routes likes to the view model and the no-network
 * refresh to this activity. It then attaches the chat adapter and starts both loads. The adapter
 * is set on the list before getChatRecord, so the chat result lands in a list that is already
 * attached.
 */
package com.prisatix.smallcollege.live.view.activity;

import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.live.hot.RecordedLiveViewModel;

import cn.jzvd.JZVideoPlayer;
import library.view.BaseActivity;

/**
 * 往期直播（录播）详情与回放
 */
public class LiveRecordedDetailActivity extends BaseActivity<RecordedLiveViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_record_detail;
    }

    @Override
    protected Class<RecordedLiveViewModel> getViewModelClass() {
        return RecordedLiveViewModel.class;
    }

    @Override
    protected void initView() {
        viewModel.sequenceNbr = getIntent().getStringExtra("sequenceNBR");
        // payStatus defaults to 1, meaning locked, and recordFee defaults to 0 on the next line.
        viewModel.payStatus = getIntent().getIntExtra("payStatus", 1);
        viewModel.recordFee = getIntent().getIntExtra("recordFee", 0);
        viewModel.bind.toBottom.setVisibility(View.GONE);
        viewModel.bind.imgZanLayout.setOnClickListener(viewModel);
        viewModel.bind.noNetworkLayout.noNetWorkRefresh.setOnClickListener(this);
        viewModel.bind.msgListView.setAdapter(viewModel.getChatAdapter());
        viewModel.getRecordDetail();
        viewModel.getChatRecord();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.noNetWorkRefresh) {
            // Only the detail is reloaded here; the chat record is fetched once, in initView.
            viewModel.getRecordDetail();
        }
    }

    @Override
    public void onBackPressed() {
        // Same back handling as the live room: the player gets the press first.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        JZVideoPlayer.goOnPlayOnPause();
    }

    @Override
    public void updateData(Object data, int function) {
    }
}
