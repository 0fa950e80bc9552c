/*
 * Places its visible children left to right and starts a new row when the next child would pass
 * the right edge. onMeasure walks the children once to find the widest row and the sum of the row
 * heights. onLayout repeats the same walk to place each child, so both must keep the same wrapping
 * rule. The gaps are set in pixels through the setters, which call requestLayout so a change takes
 * effect on the next pass.
 */
package com.prisatix.smallcollege.tools.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子视图从左到右排列，一行放不下时换行；行内间距 horizontalGap，行间距 verticalGap
 */
public class FilterFlowLayout extends ViewGroup {

    /**
     * Both gaps default to 0 and are not read from XML attributes.
     */
    private int horizontalGap;
    private int verticalGap;

    public FilterFlowLayout(Context context) {
        super(context);
    }

    public FilterFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setHorizontalGap(int horizontalGap) {
        this.horizontalGap = horizontalGap;
        requestLayout();
    }

    public void setVerticalGap(int verticalGap) {
        this.verticalGap = verticalGap;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With an UNSPECIFIED width no row ever wraps, so all children are measured into a single
        // row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChild gives each child the parent's specs minus padding; the gaps are not
            // taken into account there.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The lineWidth > 0 test puts a child wider than maxWidth on a row of its own instead
            // of opening an empty row first. For example, with maxWidth 300, a gap of 10 and
            // widths 120, 120 and 80, the row grows to 120, then 250, then 250+10+80=340 > 300, so
            // the 80 starts row two.
            if (lineWidth > 0 && lineWidth + horizontalGap + childWidth > maxWidth) {
                // 换行
                usedWidth = Math.max(usedWidth, lineWidth);
                totalHeight += lineHeight + verticalGap;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                // The gap is added only between children, never before the first child of a row.
                lineWidth += (lineWidth > 0 ? horizontalGap : 0) + childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        // The last row never meets a wrap, so its width and height are added here.
        usedWidth = Math.max(usedWidth, lineWidth);
        totalHeight += lineHeight;

        // EXACTLY keeps the given width; in the other modes the width is the widest row plus
        // padding, capped at the limit under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : usedWidth + getPaddingLeft() + getPaddingRight();
        if (widthMode == MeasureSpec.AT_MOST) {
            width = Math.min(width, widthSize);
        }
        // resolveSize lets the parent's height spec cap or replace the summed height.
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // maxRight is in the layout's own coordinates, because children are placed relative to it.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // This matches the test in onMeasure: x already includes the trailing gap, so x +
            // childWidth > maxRight works out to lineWidth + gap + childWidth > maxWidth once
            // padding is taken off both sides.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + verticalGap;
                lineHeight = 0;
            }
            child.layout(x, y, x + childWidth, y + childHeight);
            // The gap is added after every child; when the next row starts, resetting x throws
            // that trailing gap away.
            x += childWidth + horizontalGap;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only FlowLayoutParams pass this check, so children added with other params are converted
        // by generateLayoutParams(p).
        return p instanceof FlowLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new FlowLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FlowLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Margins and any other fields of p are dropped; only width and height carry over.
        return new FlowLayoutParams(p.width, p.height);
    }

    /**
     * 流式布局中子视图的布局参数
     */
    public static class FlowLayoutParams extends ViewGroup.LayoutParams {

        public FlowLayoutParams(int width, int height) {
            super(width, height);
        }

        public FlowLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
