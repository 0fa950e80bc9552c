/*
 * Small stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), written for
 * this project from how the app calls it; the library is not served from Maven Central.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.base.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向 tab 栏：把适配器给出的标题排成一行（adjustMode 时平分宽度，否则按内容宽度并可横向滚动），
 * 指示器画在标题下面，跟随页面滑动；标题按滑动进度收到进入/离开，按选中收到选中/取消选中。
 */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private boolean skimOver;

    private final LinearLayout titleContainer;
    private final FrameLayout indicatorContainer;
    private HorizontalScrollView scrollView;

    private final List<IPagerTitleView> titles = new ArrayList<>();
    private final List<PositionData> positions = new ArrayList<>();
    private IPagerIndicator indicator;

    private int selectedIndex;
    /** 上一次选中的标题，选中改变后的惯性滑动中它不再渐变 */
    private int previousIndex;
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
    private float lastScrollPosition;
    private boolean attached;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (attached) {
                init();
            }
        }
    };

    public CommonNavigator(Context context) {
        super(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer = new FrameLayout(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    /**
     * 选中改变后的惯性滑动中（如点标题跳到远处的页），途经的标题是否也收到进入/离开（颜色渐变）；
     * 新选中和原选中的标题在选中时已定好状态，不再渐变。
     */
    public void setSkimOver(boolean skimOver) {
        this.skimOver = skimOver;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        if (attached) {
            init();
        }
    }

    public LinearLayout getTitleContainer() {
        return titleContainer;
    }

    /** MagicIndicator.setNavigator 时调用：建好标题和指示器 */
    public void onAttachToMagicIndicator() {
        attached = true;
        init();
    }

    private void init() {
        removeAllViews();
        if (titleContainer.getParent() != null) {
            ((ViewGroup) titleContainer.getParent()).removeView(titleContainer);
        }
        if (indicatorContainer.getParent() != null) {
            ((ViewGroup) indicatorContainer.getParent()).removeView(indicatorContainer);
        }
        titleContainer.removeAllViews();
        indicatorContainer.removeAllViews();
        titles.clear();
        positions.clear();
        indicator = null;

        // 指示器在下层（它可能带整条背景），标题在上层
        FrameLayout strip = new FrameLayout(getContext());
        strip.addView(indicatorContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            scrollView = null;
            strip.addView(titleContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            strip.addView(titleContainer, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            scrollView.addView(strip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (adapter == null) {
            return;
        }

        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            titles.add(title);
            if (title instanceof View) {
                LinearLayout.LayoutParams lp;
                if (adjustMode) {
                    lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.weight = adapter.getTitleWeight(getContext(), i);
                } else {
                    lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                titleContainer.addView((View) title, lp);
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (selectedIndex >= count) {
            selectedIndex = Math.max(count - 1, 0);
        }
        previousIndex = selectedIndex;
        lastScrollPosition = selectedIndex;
        dispatchSelection();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null) {
            return;
        }
        positions.clear();
        for (int i = 0; i < titles.size() && i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.left = v.getLeft();
            data.top = v.getTop();
            data.right = v.getRight();
            data.bottom = v.getBottom();
            data.contentLeft = v.getLeft() + titles.get(i).getContentLeft();
            data.contentRight = v.getLeft() + titles.get(i).getContentRight();
            positions.add(data);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                indicator.onPageScrolled(selectedIndex, 0, 0);
            }
        }
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            scrollToPosition(selectedIndex, 0);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (adapter == null) {
            return;
        }
        int count = titles.size();
        float current = position + positionOffset;
        boolean leftToRight = current >= lastScrollPosition;
        lastScrollPosition = current;
        if (positionOffset > 0 && position + 1 < count) {
            if (leftToRight) {
                dispatchLeave(position, positionOffset, true);
                dispatchEnter(position + 1, positionOffset, true);
            } else {
                dispatchLeave(position + 1, 1 - positionOffset, false);
                dispatchEnter(position, 1 - positionOffset, false);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        scrollToPosition(position, positionOffset);
    }

    public void onPageSelected(int position) {
        if (adapter == null) {
            return;
        }
        previousIndex = selectedIndex;
        selectedIndex = position;
        dispatchSelection();
        if (indicator != null) {
            indicator.onPageSelected(position);
            // 不是滑动引起的选中（如直接调用），指示器直接移到该位置
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                indicator.onPageScrolled(position, 0, 0);
            }
        }
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            lastScrollPosition = position;
            scrollToPosition(position, 0);
        }
    }

    public void onPageScrollStateChanged(int state) {
        if (adapter == null) {
            return;
        }
        scrollState = state;
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
        // 停下后每个标题回到确定的选中/未选中状态
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            previousIndex = selectedIndex;
            dispatchSelection();
        }
    }

    private void dispatchSelection() {
        int count = titles.size();
        for (int i = 0; i < count; i++) {
            if (i == selectedIndex) {
                titles.get(i).onSelected(i, count);
            } else {
                titles.get(i).onDeselected(i, count);
            }
        }
    }

    private boolean skipped(int index) {
        if (scrollState != ViewPager.SCROLL_STATE_SETTLING || selectedIndex == previousIndex) {
            return false;
        }
        return !skimOver || index == selectedIndex || index == previousIndex;
    }

    private void dispatchLeave(int index, float percent, boolean leftToRight) {
        if (!skipped(index)) {
            titles.get(index).onLeave(index, titles.size(), percent, leftToRight);
        }
    }

    private void dispatchEnter(int index, float percent, boolean leftToRight) {
        if (!skipped(index)) {
            titles.get(index).onEnter(index, titles.size(), percent, leftToRight);
        }
    }

    /** 不平分宽度时，横向滚动让当前位置的标题居中 */
    private void scrollToPosition(int position, float positionOffset) {
        if (scrollView == null || positions.isEmpty()) {
            return;
        }
        PositionData current = positions.get(Math.min(Math.max(position, 0), positions.size() - 1));
        PositionData next = positions.get(Math.min(Math.max(position + 1, 0), positions.size() - 1));
        float centerX = current.centerX() + (next.centerX() - current.centerX()) * positionOffset;
        // Jumps straight to the new offset with scrollTo and always centres the title. The library
        // scrolls smoothly by default and lets the pivot be set with setScrollPivotX; this stub
        // has neither.
        scrollView.scrollTo((int) (centerX - scrollView.getWidth() / 2f), 0);
    }
}
