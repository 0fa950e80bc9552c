/*
 * Pages automatically by posting a delayed message to a main-looper Handler, which flips one page
 * and reposts itself. The loop runs until stopAutoScroll or detachment removes the pending
 * message. isAutoScroll records whether the loop should run: a touch pauses it, releasing resumes
 * it, and reattaching to a window restarts it. stopScroll separately freezes both automatic and
 * manual paging.
 */
package library.tools.viewWidget.autoViewPager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import library.app.AppConfig;

/**
 * 自动轮播的ViewPager：startAutoScroll 开始、stopAutoScroll 停止，手指按下时暂停，抬起后继续
 */
public class AutoScrollViewPager extends ViewPager {

    public static final int LEFT = 0;//向前翻页
    public static final int RIGHT = 1;//向后翻页

    private static final int SCROLL_WHAT = 0;

    private int direction = RIGHT;//轮播方向，LEFT 以外都向后翻
    private boolean isAutoScroll = false;//是否在轮播
    /**
     * Set only when a touch stopped a running loop, so lifting a finger never starts scrolling
     * that was off.
     */
    private boolean isStopByTouch = false;//是否因触摸暂停
    private boolean stopScroll = false;//页面不足时停止翻页（不轮播也不响应滑动）
    private final Handler handler;

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Bound to the main looper, so scrollOnce always changes pages on the UI thread.
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == SCROLL_WHAT) {
                    // Reposts after every flip, even when scrollOnce did nothing, so the loop
                    // keeps ticking while stopScroll is on or the adapter has one page.
                    scrollOnce();
                    sendScrollMessage();
                }
            }
        };
    }

    /**
     * 开始轮播，间隔 AppConfig.longDelay 毫秒
     */
    public void startAutoScroll() {
        isAutoScroll = true;
        sendScrollMessage();
    }

    /**
     * 停止轮播
     */
    public void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeMessages(SCROLL_WHAT);
    }

    /**
     * 设置轮播方向
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    /**
     * 是否停止翻页：true 时不轮播也不能手动滑动
     */
    public void setStopScroll(boolean stopScroll) {
        this.stopScroll = stopScroll;
    }

    private void sendScrollMessage() {
        // Removing first keeps at most one pending message, so repeated startAutoScroll calls do
        // not speed up the loop.
        handler.removeMessages(SCROLL_WHAT);
        handler.sendEmptyMessageDelayed(SCROLL_WHAT, AppConfig.longDelay);
    }

    //翻一页
    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int totalCount;
        // With zero or one page there is nothing to flip; the assignment inside the condition runs
        // only when an adapter exists.
        if (stopScroll || adapter == null || (totalCount = adapter.getCount()) <= 1) {
            return;
        }
        int currentItem = getCurrentItem();
        // With 5 pages going RIGHT from page 4, nextItem is 5 == totalCount and the pager jumps to
        // 0 without animation. Going LEFT from 0 gives -1 and jumps to 4. Moves between inner
        // pages animate.
        int nextItem = (direction == LEFT) ? --currentItem : ++currentItem;
        if (nextItem < 0) {
            setCurrentItem(totalCount - 1, false);
        } else if (nextItem == totalCount) {
            setCurrentItem(0, false);
        } else {
            setCurrentItem(nextItem, true);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 按下时暂停轮播，抬起后恢复
        int action = ev.getActionMasked();
        // Pauses only when auto scrolling is on, and marks the pause with isStopByTouch.
        if (action == MotionEvent.ACTION_DOWN && isAutoScroll) {
            isStopByTouch = true;
            stopAutoScroll();
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && isStopByTouch) {
            isStopByTouch = false;
            startAutoScroll();
        }
        // The event is always passed on, so pausing never blocks the pager's own touch handling.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // With stopScroll set, the pager neither intercepts child touches nor handles drags, so
        // manual swiping is off.
        return !stopScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !stopScroll && super.onTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // 重新显示时继续轮播
        if (isAutoScroll) {
            sendScrollMessage();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending message but keeps isAutoScroll, so onAttachedToWindow can resume and
        // a detached view is never paged.
        handler.removeMessages(SCROLL_WHAT);
        super.onDetachedFromWindow();
    }
}
