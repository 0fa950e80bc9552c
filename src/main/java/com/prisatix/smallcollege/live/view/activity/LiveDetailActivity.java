/*
 * Live room screen that hands the LiveInfo from the intent to LiveRoomVModel, wires the input
 * box's send action, then starts playback and joins chat. liveDetail must be set before
 * viewModel.initView, and play and joinChat run last, once the view model is set up.
 */
package com.prisatix.smallcollege.live.view.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.live.bean.LiveInfo;
import com.prisatix.smallcollege.live.hot.LiveRoomVModel;

import cn.jzvd.JZVideoPlayer;
import library.view.BaseActivity;

/**
 * 直播间：直播播放、聊天（输入框回车/发送键发送）、点赞
 */
public class LiveDetailActivity extends BaseActivity<LiveRoomVModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_detail;
    }

    @Override
    protected Class<LiveRoomVModel> getViewModelClass() {
        return LiveRoomVModel.class;
    }

    @Override
    protected void initView() {
        // Null if the extra is missing; the view model receives it without a check.
        viewModel.liveDetail = (LiveInfo) getIntent().getSerializableExtra("liveDetail");
        viewModel.initView();
        viewModel.bind.inputText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions can arrive with a null event, hence the null check. For a hardware
                // Enter, only ACTION_DOWN counts, so one key press sends once.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    viewModel.sendMessage();
                    // Returning true consumes the action, so the keyboard's default handling does
                    // not also run.
                    return true;
                }
                return false;
            }
        });
        viewModel.play();
        viewModel.joinChat();
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses video playback while the activity is in the background.
        JZVideoPlayer.goOnPlayOnPause();
    }

    @Override
    public void updateData(Object data, int function) {
    }
}
