/*
 * Makes the pager as tall as whichever page is current. Pages register their views by position in
 * a map. Each measure pass looks up the current item's view, measures it with unbounded height,
 * and forces that height onto the pager. Both registration and page selection call requestLayout,
 * so the height is recomputed when either one changes.
 */
package com.prisatix.smallcollege.tools.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 高度随当前页变化的 ViewPager：各页通过 setViewForPosition 登记自己的视图，
 * 测量时取当前页视图的高度
 */
public class MyViewPager extends ViewPager {

    /**
     * Keys are page positions, and a later registration for a position replaces the earlier view;
     * this class never removes entries.
     */
    private final Map<Integer, View> pageViews = new HashMap<>();

    public MyViewPager(Context context) {
        super(context);
        init();
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Without this call the pager would keep the previous page's height until some
                // other layout pass ran.
                requestLayout();
            }
        });
    }

    /**
     * 登记某一页的视图，当前页的高度按它测量
     */
    public void setViewForPosition(View view, int position) {
        pageViews.put(position, view);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = pageViews.get(getCurrentItem());
        if (view != null) {
            // UNSPECIFIED lets the page report its natural full height regardless of the pager's
            // own limit.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(view.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        // When no view is registered for the current position, the parent's height spec passes
        // through unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
