/*
 * Adds no behaviour to JZVideoPlayerStandard; the two constructors let it be created in code or
 * inflated from XML with attributes.
 */
package library.tools.viewWidget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * 直播播放器（布局 activity_live_detail 的 videoView）
 */
public class JzLiveVideoView extends JZVideoPlayerStandard {

    public JzLiveVideoView(Context context) {
        super(context);
    }

    public JzLiveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
