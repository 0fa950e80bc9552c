/*
 * A Scroller whose scrolls always last mDuration milliseconds (1500 unless changed), whatever
 * duration the caller passes, so a ViewPager using it pages at a fixed speed.
 */
package library.tools.viewWidget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 固定切换时长的Scroller，通过反射替换ViewPager的mScroller来控制翻页速度
 */
public class FixedSpeedScroller extends Scroller {

    private int mDuration = 1500;//翻页时长（毫秒）

    public FixedSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // 忽略传入的时长，使用固定时长
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        // The four-argument form would otherwise use Scroller's default duration, so it is forced
        // to mDuration too.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    /**
     * Affects only scrolls started after this call.
     */
    public void setmDuration(int time) {
        mDuration = time;
    }
}
