/*
 * Pre-start live detail screen. It copies the live id, enrollment status, live status and LiveInfo
 * from the intent into LiveDetailVModel, chooses which bottom button to show, then loads the
 * detail. Both buttons send their clicks to the view model, while the no-network refresh comes
 * back here and reloads. The view model's countdown timer is cancelled in onDestroy so it stops
 * ticking once the screen is gone.
 */
package com.prisatix.smallcollege.live.view.activity;

import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.live.bean.LiveInfo;
import com.prisatix.smallcollege.live.hot.LiveDetailVModel;

import library.view.BaseActivity;

/**
 * 直播详情（未开始或未报名）：直播信息、开播倒计时；未报名时"立即报名"进入确认订单，
 * 已报名或免费时"进入直播"（校验登录后进入直播间）
 */
public class LiveNoDetailActivity extends BaseActivity<LiveDetailVModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_no_detail;
    }

    @Override
    protected Class<LiveDetailVModel> getViewModelClass() {
        return LiveDetailVModel.class;
    }

    @Override
    protected void initView() {
        viewModel.sequenceNbr = getIntent().getStringExtra("sequenceNBR");
        // Defaults to 1, so a missing extra is treated as not enrolled.
        viewModel.payStatus = getIntent().getIntExtra("payStatus", 1);
        viewModel.liveStatus = getIntent().getStringExtra("liveStatus");
        viewModel.liveDetailModel = (LiveInfo) getIntent().getSerializableExtra("liveDetail");
        viewModel.setBaseTilte(R.string.tab_live);

        // 已报名（payStatus 为 0）或免费的直播直接进入，否则先报名
        boolean free = viewModel.liveDetailModel != null && viewModel.liveDetailModel.getLiveFee() == 0;
        // Example: payStatus 0 always shows "进入直播". payStatus 1 with liveFee 0 also shows it.
        // payStatus 1 with a non-zero fee, or with no LiveInfo at all (free is then false), shows
        // the pay layout.
        boolean canEnter = viewModel.payStatus == 0 || free;
        // Exactly one of the pay layout and the enter button is visible.
        viewModel.bind.payLayout.setVisibility(canEnter ? View.GONE : View.VISIBLE);
        viewModel.bind.intoLive.setVisibility(canEnter ? View.VISIBLE : View.GONE);
        viewModel.bind.nowPay.setText("立即报名");
        viewModel.bind.intoLive.setText("进入直播");
        viewModel.bind.nowPay.setOnClickListener(viewModel);
        viewModel.bind.intoLive.setOnClickListener(viewModel);
        viewModel.bind.noNetworkLayout.noNetWorkRefresh.setOnClickListener(this);

        viewModel.getLiveDetailNoStart();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.noNetWorkRefresh) {
            viewModel.getLiveDetailNoStart();
        }
    }

    @Override
    public void updateData(Object data, int function) {
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled only if one exists; the null checks cover the case where none was
        // created.
        if (viewModel != null && viewModel.countDownTimer != null) {
            viewModel.countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
