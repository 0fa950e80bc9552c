/*
 * Splash screen that copies saved industry settings into AppConfig, asks the view model for
 * live-tab and top-bar data, and starts CountServer. The stored "isVideo" value picks either a
 * static image followed by a delayed handler message or a permission-checked video. The video
 * position is saved on pause and restored on resume, and destroying the screen starts the update
 * and download services.
 */
package com.prisatix.smallcollege.frame.view.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.frame.find.SplashViewModel;

import library.app.AppConfig;
import library.server.CountServer;
import library.server.DownLoadServer;
import library.server.UpdateServer;
import library.tools.MPermissionUtils;
import library.tools.commonTools.CommUtil;
import library.tools.manager.SpManager;
import library.view.BaseActivity;

/**
 * 启动页
 */
public class StartActivity extends BaseActivity<SplashViewModel> {

    /**
     * 播放位置记录
     */
    private long playbackPosition = 0;

    @Override
    protected void initView() {
        //获取直播是否显示
        viewModel.checkLiveShow();
        //获取横屏topBar
        viewModel.getHorTbDate();
        //读取行业信息
        AppConfig.IndustryInfo.findExamName = SpManager.getSPString("findExamName");
        AppConfig.IndustryInfo.findExamId = SpManager.getSPString("findExamId");
        AppConfig.IndustryInfo.findExamSequenceNbr = SpManager.getSPString("findExamSequenceNBR");
        //初始化是否播放视频
        viewModel.startType = SpManager.getAppString("isVideo");
        // Only the exact value "v" shows the video; an empty value shows the image and sends
        // message 1 after 2000 ms, while any other non-empty value shows the image but still goes
        // through checkPermissionPlay.
        boolean isV = TextUtils.equals("v", viewModel.startType);
        viewModel.bind.videoView.setVisibility(isV ? View.VISIBLE : View.GONE);
        viewModel.bind.startImage.setVisibility(!isV ? View.VISIBLE : View.GONE);
        if (TextUtils.isEmpty(viewModel.startType)) {
            viewModel.bind.startImage.setImageResource(CommUtil.getImageIdByName("s6101001002"));
            viewModel.handler.sendEmptyMessageDelayed(1, 2000);
        } else {
            //检测权限播放视频
            viewModel.checkPermissionPlay();
        }
        startService(new Intent(context, CountServer.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    protected Class getViewModelClass() {
        return SplashViewModel.class;
    }

    @Override
    public void updateData(Object o, int what) {
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        /**
         * 请求权限的时候方法会跟着权限对话框的触发而触发，所以这里可以获取用户的操作
         */
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The update and download services start only when the splash screen is destroyed.
        startService(new Intent(this, UpdateServer.class));
        startService(new Intent(this, DownLoadServer.class));
    }

    @Override
    protected void onPause() {
        // The position is read before stopPlayback, because playback is stopped here and onResume
        // restarts it.
        playbackPosition = viewModel.bind.videoView.getCurrentPosition();
        viewModel.bind.videoView.stopPlayback();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Zero means there is nothing to restore; resetting to 0 after the seek stops the same
        // position from being reused.
        if (playbackPosition > 0) {
            viewModel.bind.videoView.seekTo((int) playbackPosition);
            playbackPosition = 0;
        }
        super.onResume();
        // start is called on every resume, including when the image is shown and the video view is
        // hidden.
        viewModel.bind.videoView.start();
    }

}
