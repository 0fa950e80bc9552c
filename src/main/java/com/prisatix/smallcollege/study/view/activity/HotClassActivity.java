/*
 * Plays a course video above a two-tab pager, and reads the course details from the launching
 * intent into the view model. At creation it installs a speed-capable media interface and
 * registers a connectivity receiver that stops playback when the network drops. Each play, pause
 * and completion is sent as a "videoState" broadcast carrying videoUrl, and leaving by back sends
 * "unregister" the same way. playVideo and prepareVideo store the URL first, and getVideoPath then
 * resolves it to a local downloaded file when a matching record exists. onPause records whether a
 * video was playing so onRestart can start it again, and several lifecycle and player callbacks
 * cancel the view model's credit-timer callback.
 */
package com.prisatix.smallcollege.study.view.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.model.SchoolItem;
import com.prisatix.smallcollege.study.viewmodel.GroupGoodsVModel;

import java.io.File;
import java.util.List;

import library.app.AppConfig;
import library.app.AppContext;
import library.tools.ToastUtil;
import library.tools.commonTools.NetworkUtils;
import library.tools.cookie.VedioModelDao;
import library.tools.glideTools.GlideUtils;
import library.tools.manager.SpManager;
import library.tools.viewWidget.SpeedMediaSystem;
import library.tools.viewWidget.VideoCallBack;
import library.view.BaseActivity;
import library.viewModel.EventModel;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HotClassActivity extends BaseActivity<GroupGoodsVModel> implements VideoCallBack {

    /**
     * Written by playVideo and prepareVideo before setup. It is matched against download records
     * in getVideoPath and carried in every videoState broadcast.
     */
    String videoUrl;
    String videoTitle;
    private String[] tabTitles = {"目录", "详情"};
    private SpeedMediaSystem mediaInterface;
    private BroadcastReceiver networkReceiver;
    /**
     * Gives the player a 16:9 frame. The multiplication runs before the division, so a state of
     * 1080 gives 9720 / 16 = 607 after integer truncation.
     */
    private final int videoHeight = AppConfig.state * 9 / 16;
    /**
     * Captured in onPause before the players are released, and read in onRestart to decide whether
     * to press start again.
     */
    private boolean wasPlaying = false;

    @Override
    protected Class getViewModelClass() {
        return GroupGoodsVModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The interface is installed globally before any player is set up. The cast on the next
        // line depends on JZMediaManager holding exactly this instance.
        mediaInterface = new SpeedMediaSystem();
        JZVideoPlayer.setMediaInterface(mediaInterface);
        ((SpeedMediaSystem) JZMediaManager.instance().jzMediaInterface).setSpeed(1.0F);
        // Reacts only to loss of connectivity. It clicks the player's start button and then
        // releases every player, and any exception from a half-initialised player is ignored.
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    if (viewModel != null && viewModel.bind != null) {
                        if (viewModel.bind.videoPlayer != null) {
                            try {
                                viewModel.bind.videoPlayer.startButton.performClick();
                                JZVideoPlayer.releaseAllVideos();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            }
        };
        // Registered here and unregistered in onDestroy, so the two calls must stay paired.
        IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, intentFilter);
    }

    @Override
    protected void initView() {
        // Shows the no-network overlay at once if the device is offline at launch.
        viewModel.bind.noNetworkLayout.container.setVisibility(NetworkUtils.isNetworkAvailable(context) ? View.GONE : View.VISIBLE);
        viewModel.teacherName = getIntent().getStringExtra("teacherName");
        viewModel.productName = getIntent().getStringExtra("productName");
        viewModel.productCode = getIntent().getStringExtra("productCode");
        viewModel.productExam = getIntent().getStringExtra("productExam");
        viewModel.originalPrice = getIntent().getStringExtra("originalPrice");
        viewModel.sourceDataBase = getIntent().getStringExtra("sourceDataBase");
        viewModel.groupGoodsType = getIntent().getStringExtra("groupGoodsType");
        viewModel.orderNo = getIntent().getStringExtra("orderNo");
        viewModel.from = getIntent().getStringExtra("from");
        // Missing string extras arrive as null; payStatus falls back to 1 when absent.
        viewModel.payStatus = getIntent().getIntExtra("payStatus", 1);
        viewModel.bind.priceText.setText("¥" + viewModel.originalPrice);
        //设置视频高度
        viewModel.bind.videoPlayer.getLayoutParams().height = videoHeight;
        // Routes the player's state changes to the VideoCallBack methods below, which drive the
        // broadcasts and credit cancelling.
        viewModel.bind.videoPlayer.setVideoCallBack(this);
        initTabs();

        viewModel.bind.buyLayout.setVisibility(View.GONE);
        if (TextUtils.equals("MyCourseTestVModel", viewModel.from) || viewModel.payStatus == 0) {
            viewModel.bind.buyLayout.setVisibility(View.GONE);
        }

        // The refresh button re-checks connectivity to update the overlay, then asks the view
        // model to reload whatever the result.
        viewModel.bind.noNetworkLayout.noNetWorkRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.bind.noNetworkLayout.container.setVisibility(NetworkUtils.isNetworkAvailable(context) ? View.GONE : View.VISIBLE);
                viewModel.reloadData();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_assistant_detail;
    }

    @Override
    public void updateData(Object fragment, int position) {

    }

    public void initTabs() {
        // The page count comes from the view model's adapter, while the tab count comes from
        // tabTitles (two entries), independently of it.
        viewModel.bind.viewPager.setAdapter(viewModel.getAdapter(getSupportFragmentManager()));
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                // Blends between the black normal colour and the blue selected colour as the pager
                // scrolls between tabs.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(tabTitles[position]);
                titleView.setNormalColor(Color.BLACK);
                titleView.setSelectedColor(Color.parseColor("#4c77ff"));
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                // Tapping a title moves the pager to that tab's position, captured as a final
                // parameter.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewModel.bind.viewPager.setCurrentItem(position);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(1);
                linePagerIndicator.setXOffset(-30);
                linePagerIndicator.setBackgroundResource(R.drawable.tk_pagerbg);
                linePagerIndicator.setLineHeight(4);
                linePagerIndicator.setColors(Color.parseColor("#4c77ff"));

                return linePagerIndicator;
            }
        });
        viewModel.bind.magicIndicator.setNavigator(commonNavigator);

        // Draws the vertical-line drawable between titles, inset 15dp top and bottom.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(context, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.mipmap.pic_the_vertical_line));

        // Keeps the indicator in step with the pager's scroll and selection.
        ViewPagerHelper.bind(viewModel.bind.magicIndicator, viewModel.bind.viewPager);
        // A limit of 2 keeps both tab pages alive when switching.
        viewModel.bind.viewPager.setOffscreenPageLimit(2);
        viewModel.bind.viewPager.setCurrentItem(0, true);
    }

    public void playVideo(final String url, String title) {

        if (TextUtils.isEmpty(url)) {
            ToastUtil.showShort("暂无视频");
            return;
        }
        //同一个视频
        if (videoUrl.contains(url)) {
            // Any state but playing resumes playback through the start button.
            if (viewModel.bind.videoPlayer.currentState != JZVideoPlayer.CURRENT_STATE_PLAYING) {
                viewModel.bind.videoPlayer.startButton.callOnClick();
            } else {
                ToastUtil.showShort("正在播放该视频");
            }
            return;
        }
        // These must be assigned before the posted runnable runs, because getVideoPath reads
        // videoUrl rather than its argument.
        videoUrl = url;
        videoTitle = title;
        // Setup is deferred to the player view's message queue. There it releases all players,
        // resets the speed to normal, loads the thumbnail, sets up the resolved path and starts
        // playback.
        viewModel.bind.videoPlayer.post(new Runnable() {
            @Override
            public void run() {
                JZVideoPlayerStandard.releaseAllVideos();
                viewModel.bind.videoPlayer.reSetSpeed();
                loadThumb(url);
                viewModel.bind.videoPlayer.setUp(getVideoPath(), 0, "");
                viewModel.bind.videoPlayer.startButton.performClick();
            }
        });
    }

    /**
     * Like playVideo, it loads the thumbnail and sets up the path. It does not release other
     * players or press start, so the video waits for the user.
     */
    public void prepareVideo(final String url, String title) {
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showShort("暂无视频");
            return;
        }
        videoUrl = url;
        videoTitle = title;
        viewModel.bind.videoPlayer.post(new Runnable() {
            @Override
            public void run() {
                loadThumb(url);
                viewModel.bind.videoPlayer.setUp(getVideoPath(), 0, "");
            }
        });
    }

    private void loadThumb(String url) {
        String tem = url;
        if (tem.contains("?")) {
            String[] vedio = tem.split("\\?");
            tem = vedio[0];
        }
        GlideUtils.loadImage(context, tem + "?vframe/png/offset/1", viewModel.bind.videoPlayer.thumbImageView);
    }


    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open and nothing is
        // broadcast.
        if (JZVideoPlayerStandard.backPress()) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("videoState", "unregister");
        intent.setAction("videoState");
        sendBroadcast(intent);
        super.onBackPressed();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Because onPause released all players, clicking start here restarts the video rather than
        // toggling a live one.
        if (viewModel != null && viewModel.bind.videoPlayer != null) {
            if (wasPlaying) {
                try {
                    viewModel.bind.videoPlayer.startButton.performClick();
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (viewModel != null) {
            if (viewModel.bind.videoPlayer != null) {
                try {
                    // Must run before releaseAllVideos below, otherwise the player would already
                    // be stopped and this would read false.
                    wasPlaying = JZMediaManager.isPlaying();
                } catch (Exception e) {
                }
            }
            JZVideoPlayer.releaseAllVideos();
            cancelCredits();
        }
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(EventModel event) {
        if (viewModel != null) {
            switch (event.eventType) {
                // Posted by PaySuccessActivity when its SureOrderType is 0, so a completed
                // purchase hides the buy bar.
                case 10013:
                    viewModel.bind.buyLayout.setVisibility(View.GONE);
                    break;
                case 20005:
                    //网络状态改变 停止视频播放
                    if (!NetworkUtils.isNetworkAvailable(context)) {
                        // Pauses only when offline and this activity's player is the current one,
                        // and tells the user there is no network.
                        if (viewModel.bind.videoPlayer.isCurrentPlay()) {
                            JZVideoPlayer.goOnPlayOnPause();
                            ToastUtil.showShort(R.string.noNet);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onVideoPlaying() {
        if (viewModel != null) {
            // The token is checked on every playing callback, before the play state is broadcast.
            viewModel.checkToken();
            //广播 视频正在播放
            Intent intent = new Intent();
            intent.putExtra("videoState", "play");
            intent.putExtra("videoUrl", videoUrl);
            intent.setAction("videoState");
            sendBroadcast(intent);
        }
    }

    @Override
    public void onVideoPause() {
        //广播 视频已暂停
        Intent intent = new Intent();
        intent.putExtra("videoState", "pause");
        intent.putExtra("videoUrl", videoUrl);
        intent.setAction("videoState");
        sendBroadcast(intent);
        // Paused or finished playback should not keep earning credits, so the pending credit
        // callback is removed.
        cancelCredits();
    }

    @Override
    public void onVideoComplete() {
        //广播 视频已完成
        Intent intent = new Intent();
        intent.putExtra("videoState", "complete");
        intent.putExtra("videoUrl", videoUrl);
        intent.setAction("videoState");
        sendBroadcast(intent);
        cancelCredits();
    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onScreenChange(int currentScreen) {
        // Any switch between normal and full screen also drops the pending credit callback.
        cancelCredits();
    }

    @Override
    public void onVideoPreparing() {

    }


    public String getVideoPath() {
        VedioModelDao vedioModelDao = AppContext.getInstance().getDaoSession().getVedioModelDao();
        if (vedioModelDao == null) return videoUrl;
        List<SchoolItem> list = vedioModelDao.queryBuilder()
                .where(VedioModelDao.Properties.Phone.eq(SpManager.getLString("phone")))
                .list();
        if (list == null || list.size() <= 0) return videoUrl;

        SchoolItem schoolItem = null;
        // No break, so when several records match, the last one wins.
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.isEmpty(videoUrl)) continue;
            if (list.get(i).getSort() == 2
                    && videoUrl.contains(list.get(i).getName())) {
                schoolItem = list.get(i);
            }
        }
        if (schoolItem != null) {
            //本地文件不存在时删除记录 使用网络地址
            File file = new File(schoolItem.getIcon());
            if (file.exists()) {
                return schoolItem.getIcon();
            } else {
                vedioModelDao.delete(schoolItem);
                return videoUrl;
            }
        } else {
            return videoUrl;
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered first, then speed, players and credit callback are reset
        // before the base class tears down.
        unregisterReceiver(networkReceiver);
        viewModel.bind.videoPlayer.reSetSpeed();
        JZVideoPlayer.releaseAllVideos();
        cancelCredits();
        super.onDestroy();
    }

    //移除积分计时回调
    public void cancelCredits() {
        // Removing a callback that is not pending has no effect, so pause, completion, screen
        // change and destroy can each call this in any order.
        if (viewModel.handler != null) {
            viewModel.handler.removeCallbacks(viewModel.runnableCredites);
        }
    }


}
