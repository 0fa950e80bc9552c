/*
 * Extends the standard JZ player to forward each state change (preparing, playing, paused,
 * completed, error) and each screen-mode change to one optional VideoCallBack, always after the
 * parent method ran. Fullscreen plays on a second player instance, so the callback is handed to
 * that instance when fullscreen starts, keeping events flowing to the page. playOnThisJzvd reports
 * the return to this player.
 */
package library.tools.viewWidget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

/**
 * 课程视频播放器：在 JZVideoPlayerStandard 上把播放状态和全屏切换回调给页面（VideoCallBack）
 */
public class JzVideoView extends JZVideoPlayerStandard {

    /**
     * May be null; every hook checks it, so the player works without a listener.
     */
    private VideoCallBack videoCallBack;

    public JzVideoView(Context context) {
        super(context);
    }

    public JzVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoCallBack(VideoCallBack videoCallBack) {
        this.videoCallBack = videoCallBack;
    }

    /**
     * 倍速恢复为1.0（内核为 SpeedMediaSystem 时）
     */
    public void reSetSpeed() {
        // Speed lives on the shared media engine, not on this view, so this acts only when
        // SpeedMediaSystem is the installed engine; with any other engine it does nothing.
        if (JZMediaManager.instance().jzMediaInterface instanceof SpeedMediaSystem) {
            ((SpeedMediaSystem) JZMediaManager.instance().jzMediaInterface).setSpeed(1.0F);
        }
    }

    @Override
    public void onStatePreparing() {
        // The parent call runs first, so the page is told only after the base class finished its
        // own handling of the state.
        super.onStatePreparing();
        if (videoCallBack != null) {
            videoCallBack.onVideoPreparing();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (videoCallBack != null) {
            videoCallBack.onVideoPlaying();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (videoCallBack != null) {
            videoCallBack.onVideoPause();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (videoCallBack != null) {
            videoCallBack.onVideoComplete();
        }
    }

    @Override
    public void onStateError() {
        super.onStateError();
        if (videoCallBack != null) {
            videoCallBack.onVideoError();
        }
    }

    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
        // 全屏播放器是新建的同类实例，把回调交给它
        JZVideoPlayer fullscreen = JZVideoPlayerManager.getSecondFloor();
        // The identity check avoids re-setting the callback on this same view when no separate
        // fullscreen player exists.
        if (fullscreen instanceof JzVideoView && fullscreen != this) {
            ((JzVideoView) fullscreen).setVideoCallBack(videoCallBack);
        }
        if (videoCallBack != null) {
            videoCallBack.onScreenChange(SCREEN_WINDOW_FULLSCREEN);
        }
    }

    @Override
    public void playOnThisJzvd() {
        // 退出全屏，回到本播放器
        super.playOnThisJzvd();
        if (videoCallBack != null) {
            // currentScreen is read after the parent call, so it reports the mode this player is
            // in after leaving fullscreen.
            videoCallBack.onScreenChange(currentScreen);
        }
    }
}
