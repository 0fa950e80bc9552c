/*
 * Draws a vertical wheel picker from WheelViewAdapter item views and keeps one item snapped in a
 * center band between two divider lines. Touch events go to a GestureDetector whose drag and fling
 * callbacks call doScroll, and doScroll moves currentItem each time scrollingOffset passes half an
 * item. The shared Scroller drives both flings and the snap animation through computeScroll, and
 * justify and finishScrolling close each scroll session and notify scroll listeners. buildItems
 * keeps an off-screen LinearLayout of item views and rebuilds it only when the data or the first
 * index changes; onMeasure and onDraw both call it so itemHeight is known before use.
 */
package library.tools.viewWidget.selectAddr;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.LinkedList;
import java.util.List;

import library.tools.viewWidget.selectAddr.adapters.WheelViewAdapter;

/**
 * 滚轮选择控件：上下拖动或甩动切换当前项，停下后对齐到最近的一项
 */
public class WheelView extends View {

    /**
     * onMeasure uses this count for a non-exact height, and buildItems uses it to size the item
     * window.
     */
    private static final int DEF_VISIBLE_ITEMS = 5;//默认可见条目数
    private static final int SCROLLING_DURATION = 400;//对齐动画时长

    private int currentItem = 0;
    private final int visibleItems = DEF_VISIBLE_ITEMS;
    private int itemHeight = 0;

    private WheelViewAdapter viewAdapter;
    private LinearLayout itemsLayout;
    /**
     * buildItems compares this with the newly computed first index so it can skip a rebuild while
     * the wheel has not moved a whole item.
     */
    private int layoutFirstItem = -1;//itemsLayout 中第一项对应的下标
    private boolean dataChanged = true;

    /**
     * Pixels the strip is shifted from its snapped position; a positive value is a downward drag
     * that brings earlier items toward the center. doScroll keeps it within half the view height.
     */
    private int scrollingOffset;//当前项偏离中心的距离
    /**
     * Set from startScrolling until finishScrolling; computeScroll does nothing while it is false,
     * and it makes the start and finish listeners fire once per session.
     */
    private boolean isScrollingPerformed;
    /**
     * Scroller reports positions from 0, so computeScroll keeps the last one to turn them into
     * per-frame deltas; every new fling or snap resets it to 0.
     */
    private int lastScrollY;
    /**
     * Tells computeScroll what a finished Scroller means: a fling ended, so snap next, or the snap
     * ended, so close the session.
     */
    private boolean justifying;
    /**
     * While a finger is down, computeScroll does not snap even if the Scroller has stopped;
     * ACTION_UP snaps instead.
     */
    private boolean touching;//手指是否按着
    private final Scroller scroller;
    private final GestureDetector gestureDetector;

    private final Paint linePaint = new Paint();

    private List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
    private List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();
    private List<OnWheelClickedListener> clickingListeners = new LinkedList<OnWheelClickedListener>();

    /**
     * Any adapter change only marks the layout dirty and redraws; currentItem is not re-clamped to
     * the new count.
     */
    private DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel();
        }

        @Override
        public void onInvalidated() {
            invalidateWheel();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stopping a running fling or snap lets the finger catch the wheel. Clearing
                // justifying makes computeScroll snap again rather than close the session.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                    justifying = false;
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the previous Y minus the current Y, so negating it makes a downward
                // finger move a positive offset.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                justifying = false;
                // The fling starts at 0 with bounds near the full int range, so the Scroller never
                // clamps it; the wheel ends are handled in computeScroll.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                startScrolling();
                postInvalidateOnAnimation();
                return true;
            }
        });
        linePaint.setColor(Color.parseColor("#e5e5e5"));
        linePaint.setStrokeWidth(1);
    }

    /**
     * 设置适配器，当前项回到第一项
     */
    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // The observer moves from the old adapter to the new one, so changes in the old adapter no
        // longer redraw this view. Selection resets to item 0 without calling the change
        // listeners.
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (this.viewAdapter != null) {
            this.viewAdapter.registerDataSetObserver(dataObserver);
        }
        currentItem = 0;
        scrollingOffset = 0;
        invalidateWheel();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 设置当前项，并通知改变监听
     */
    public void setCurrentItem(int index) {
        // The index is clamped to the adapter range: with 10 items, 12 becomes 9 and -2 becomes 0.
        // Listeners fire and the offset is zeroed only when the index really changes.
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        int itemCount = viewAdapter.getItemsCount();
        if (index < 0) {
            index = 0;
        } else if (index >= itemCount) {
            index = itemCount - 1;
        }
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            scrollingOffset = 0;
            notifyChangingListeners(old, currentItem);
            invalidate();
        }
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    private void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    private void invalidateWheel() {
        dataChanged = true;
        invalidate();
    }

    //重建 itemsLayout：当前项上下各多放一项，超出范围的用空白项占位
    private void buildItems() {
        // With visibleItems 5 the window covers currentItem-3 to currentItem+3, one extra row on
        // each side for partly scrolled edges. For currentItem 0, rows -3 to -1 become empty
        // placeholders.
        int first = currentItem - visibleItems / 2 - 1;
        if (!dataChanged && first == layoutFirstItem && itemsLayout != null) {
            return;
        }
        if (itemsLayout == null) {
            itemsLayout = new LinearLayout(getContext());
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
        }
        // Views are rebuilt with a null convertView, so the adapter makes new views on every
        // rebuild.
        itemsLayout.removeAllViews();
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (viewAdapter != null) {
            for (int i = first; i < first + visibleItems + 2; i++) {
                View view = (i >= 0 && i < count) ? viewAdapter.getItem(i, null, itemsLayout)
                        : viewAdapter.getEmptyItem(null, itemsLayout);
                itemsLayout.addView(view);
            }
        }
        layoutFirstItem = first;
        dataChanged = false;
        // During onMeasure getWidth is still 0, so the measured width set just before is used.
        measureItems(getWidth() > 0 ? getWidth() : getMeasuredWidth());
    }

    private void measureItems(int width) {
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
        if (itemsLayout.getChildCount() > 0) {
            // Every row is drawn at the first child's height, and scroll and click math use the
            // same value.
            itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
        }
    }

    private int getItemHeight() {
        if (itemHeight != 0) {
            return itemHeight;
        }
        // Fallback before any item has been measured, such as a drag before the first layout.
        return getHeight() / visibleItems;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (viewAdapter != null) {
            dataChanged = true;
            // Sets the measured width first so buildItems can use getMeasuredWidth while getWidth
            // is 0.
            setMeasuredDimension(width, 0);
            buildItems();
        }
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            // For example, a 40 px item gives 200 px, and an AT_MOST limit of 150 cuts it to 150.
            // With no adapter, itemHeight stays 0 and so does the height.
            height = itemHeight * visibleItems;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new width means the rows must be measured again on the next draw.
        dataChanged = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        buildItems();
        int h = getItemHeight();
        // With height 200 and row height 40, centerTop is 80. The current row sits at index 3 of
        // the layout, so the layout is translated to 80 - 3*40 + offset = -40 + offset, which puts
        // that row at 80.
        int centerTop = (getHeight() - h) / 2;
        // 当前项在 itemsLayout 中的位置为 visibleItems / 2 + 1
        int top = centerTop - (currentItem - layoutFirstItem) * h + scrollingOffset;
        canvas.save();
        // The item layout is taller than the view, so drawing is clipped to the view bounds.
        canvas.clipRect(0, 0, getWidth(), getHeight());
        canvas.translate(0, top);
        itemsLayout.draw(canvas);
        canvas.restore();
        //中间选中区域的上下分隔线
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + h, getWidth(), centerTop + h, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no adapter or while disabled, events are still consumed but ignored.
        if (!isEnabled() || viewAdapter == null) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                break;
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (getParent() != null) {
                    // Once a move starts, the parent may not take over the gesture, so a scrolling
                    // parent cannot steal the drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                touching = false;
                if (!isScrollingPerformed) {
                    // 点击：算出点中的是第几项
                    int distance = (int) event.getY() - getHeight() / 2;
                    int h = getItemHeight();
                    // Rounds the distance from the center to the nearest row. With h = 40, a tap
                    // 50 px below the center gives (50+20)/40 = 1, the next item, and a tap 15 px
                    // below gives 0, the center item, which fires no click.
                    int items = (distance > 0 ? distance + h / 2 : distance - h / 2) / h;
                    int index = currentItem + items;
                    if (items != 0 && index >= 0 && index < viewAdapter.getItemsCount()) {
                        for (OnWheelClickedListener listener : clickingListeners) {
                            listener.onItemClicked(this, index);
                        }
                    }
                }
                break;
        }
        // The detector runs after the switch, so the click check on ACTION_UP still sees the
        // scroll state from earlier events.
        gestureDetector.onTouchEvent(event);
        // If the release started no fling, the wheel snaps now; a fling snaps later from
        // computeScroll.
        if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    //滚动 delta 像素，越过半项时切换当前项
    private void doScroll(int delta) {
        // Example: h = 40, currentItem 5 of 10, offset 70. count is 1 and pos is 4, and the
        // remainder 30 is over half, so pos becomes 3 and count 2. The current item becomes 3 and
        // the offset becomes 70-80 = -10.
        scrollingOffset += delta;
        int h = getItemHeight();
        // Before layout the height may be 0, so the offset just builds up.
        if (h == 0) {
            return;
        }
        int count = scrollingOffset / h;
        int pos = currentItem - count;
        int itemCount = viewAdapter.getItemsCount();
        int fixPos = scrollingOffset % h;
        // A remainder within half an item keeps the current pick; one past half moves one more
        // item in the drag direction.
        if (Math.abs(fixPos) <= h / 2) {
            fixPos = 0;
        }
        // At either end, count is cut so the extra offset stays, which lets the first or last item
        // be pulled past the center until the clamp below.
        if (pos < 0) {
            count = currentItem;
            pos = 0;
        } else if (pos >= itemCount) {
            count = currentItem - itemCount + 1;
            pos = itemCount - 1;
        } else if (pos > 0 && fixPos > 0) {
            pos--;
            count++;
        } else if (pos < itemCount - 1 && fixPos < 0) {
            pos++;
            count--;
        }
        // Saved because setCurrentItem zeroes scrollingOffset.
        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos);
        } else {
            invalidate();
        }
        scrollingOffset = offset - count * h;
        // 两端不能拖得太远
        if (scrollingOffset > getHeight() / 2) {
            // For a 200 px view the offset stays within -100 to 100.
            scrollingOffset = getHeight() / 2;
        } else if (scrollingOffset < -getHeight() / 2) {
            scrollingOffset = -getHeight() / 2;
        }
    }

    @Override
    public void computeScroll() {
        // Runs only during an open scroll session.
        if (!isScrollingPerformed) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int currY = scroller.getCurrY();
            // Only the movement since the last frame is passed to doScroll.
            int delta = currY - lastScrollY;
            lastScrollY = currY;
            if (delta != 0) {
                doScroll(delta);
            }
            // 到两端时提前结束甩动
            if (!justifying && ((currentItem == 0 && scrollingOffset > 0)
                    || (currentItem == viewAdapter.getItemsCount() - 1 && scrollingOffset < 0))) {
                // Ends a fling once an end item is dragged past the center, so the snap starts on
                // the next frame. This does not run during a snap, which must be allowed to pull
                // the offset back.
                scroller.forceFinished(true);
            }
            postInvalidateOnAnimation();
        } else if (!justifying) {
            // 手指抬起后再对齐
            if (!touching) {
                // If a finger is still down, the session stays open and ACTION_UP calls justify.
                justify();
            }
        } else {
            // The snap animation has ended, so the session closes.
            finishScrolling();
        }
    }

    //对齐到当前项
    private void justify() {
        if (scrollingOffset != 0) {
            lastScrollY = 0;
            justifying = true;
            // Scrolls by the negated offset: an offset of -10 scrolls +10 px, and doScroll adds
            // the deltas until the offset reaches 0.
            scroller.startScroll(0, 0, 0, -scrollingOffset, SCROLLING_DURATION);
            startScrolling();
            postInvalidateOnAnimation();
        } else {
            // Already aligned, so the session closes without an animation.
            finishScrolling();
        }
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        justifying = false;
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
            // Redraws once at rest after the listeners have run.
            invalidate();
        }
    }
}
