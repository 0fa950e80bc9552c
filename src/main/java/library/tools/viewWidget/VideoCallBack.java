package library.tools.viewWidget;

/**
 * 播放器状态回调：JzVideoView 在状态改变时通知持有它的页面（setVideoCallBack）。
 */
public interface VideoCallBack {

    /** 开始播放（进入播放状态） */
    void onVideoPlaying();

    /** 已暂停 */
    void onVideoPause();

    /** 播放完成 */
    void onVideoComplete();

    /** 播放出错 */
    void onVideoError();

    /** 全屏/小窗/普通之间切换，currentScreen 为 JZVideoPlayer.SCREEN_WINDOW_* */
    void onScreenChange(int currentScreen);

    /** 正在准备（加载视频） */
    void onVideoPreparing();
}
