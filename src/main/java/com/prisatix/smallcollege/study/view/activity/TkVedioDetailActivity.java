/*
 * Plays a lesson video at the top of the screen and lists sections below it. Tapping a section
 * either resumes the same video or switches to a new one. The current URL and title are kept in
 * two fields that initView, updateData and playVideo all use. playVideo releases every player
 * before it sets up and starts the new one. Pausing the activity releases all players, and the
 * back key first goes to the player.
 */
package com.prisatix.smallcollege.study.view.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.jzvd.JZVideoPlayer;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.frame.model2.ChapterBean;
import com.prisatix.smallcollege.study.viewmodel.VideoListViewModel;

import java.util.List;

import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.glideTools.GlideUtils;
import library.view.BaseActivity;

/**
 * 课件视频详情
 */
public class TkVedioDetailActivity extends BaseActivity<VideoListViewModel> {
    /**
     * The player height is a third of AppConfig.flag using integer division, so 1000 gives 333.
     */
    private final int thumbHeight = AppConfig.flag / 3;
    String videoUrl = "";
    String videoTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 21 and later, translucent bars are swapped for transparent bars that the app
        // draws, and the layout extends under them. This happens before super.onCreate so it comes
        // ahead of the base class setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class getViewModelClass() {
        return VideoListViewModel.class;
    }

    @Override
    protected void initView() {
        videoUrl = getIntent().getStringExtra("videoUrl");
        videoTitle = getIntent().getStringExtra("videoInfo");
        // The thumbnail URL is the video URL with a frame query appended. It is loaded into the
        // player's thumb view before playback starts.
        String firstimgUrl = videoUrl + "?vframe/png/offset/1";
        GlideUtils.loadImage(context, firstimgUrl, viewModel.bind.videoView.thumbImageView);
        playVideo();
        // The height is changed in place on the existing layout params, so it applies at the next
        // layout pass.
        viewModel.bind.videoView.getLayoutParams().height = thumbHeight;
        viewModel.bind.includedList.listView.setAdapter(viewModel.getAdatper());
        // The section list comes from a serializable extra and is cast unchecked to List.
        viewModel.setListData((List) getIntent().getSerializableExtra("videoList"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tkvedio_detail;
    }

    @Override
    public void updateData(Object data, int type) {
        switch (type) {
            // Type 1 carries the section that was tapped in the list.
            case 1:
                ChapterBean.LessonSection section = (ChapterBean.LessonSection) data;
                // A tapped section without a video shows a toast instead of switching.
                if (TextUtils.isEmpty(section.getVideoUrl())) {
                    ToastUtil.showShort("暂无视频");
                } else if (TextUtils.equals(videoUrl, section.getVideoUrl())) {
                    if (viewModel.bind.videoView.currentState == JZVideoPlayer.CURRENT_STATE_PLAYING) {
                        ToastUtil.showShort("正在播放该视频");
                    } else {
                        viewModel.bind.videoView.startButton.callOnClick();
                    }
                } else {
                    // The fields are updated before playVideo because it reads them.
                    videoUrl = section.getVideoUrl();
                    videoTitle = section.getSectionTitle();
                    playVideo();
                }
                break;
        }
    }

    public void playVideo() {
        // Releasing first leaves only one active player before setUp loads the new URL.
        JZVideoPlayer.releaseAllVideos();
        viewModel.bind.videoView.setUp(videoUrl, 0, videoTitle);
        // A simulated tap on the start button begins playback.
        viewModel.bind.videoView.startButton.callOnClick();
    }

    @Override
    public void onBackPressed() {
        // backPress returns true when the player consumed the key, for example when leaving full
        // screen. Only otherwise does the activity handle back.
        if (!JZVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops every time the activity pauses.
        JZVideoPlayer.releaseAllVideos();
    }
}
