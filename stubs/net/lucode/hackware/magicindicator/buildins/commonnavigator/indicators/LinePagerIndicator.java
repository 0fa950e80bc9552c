/*
 * Small stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), written for
 * this project from how the app calls it; the library is not served from Maven Central.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.base.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 标题下方的一条线，随页面滑动在两个标题之间移动。
 * 模式 0：线与整个标题同宽；MODE_WRAP_CONTENT：线与标题内容（文字）同宽。
 * xOffset 从两端向内收（负值向外放宽），颜色多于一个时按页轮换并在滑动中渐变。
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_WRAP_CONTENT = 1;

    private int mode;
    private float xOffset;
    private float lineHeight;
    private List<Integer> colors;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    private List<PositionData> positions = new ArrayList<>();

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setColors(Integer... colors) {
        this.colors = Arrays.asList(colors);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(lineRect, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positions.isEmpty()) {
            return;
        }
        if (colors != null && colors.size() > 0) {
            int currentColor = colors.get(Math.abs(position) % colors.size());
            int nextColor = colors.get(Math.abs(position + 1) % colors.size());
            paint.setColor((Integer) argbEvaluator.evaluate(positionOffset, currentColor, nextColor));
        }
        // Positions outside the list clamp to the first or last title in this stub, whereas
        // MagicIndicator extrapolates an imitated position beyond either end, so edge over-scroll
        // moves the line differently.
        PositionData current = positions.get(Math.min(Math.max(position, 0), positions.size() - 1));
        PositionData next = positions.get(Math.min(Math.max(position + 1, 0), positions.size() - 1));
        float currentLeft, currentRight, nextLeft, nextRight;
        if (mode == MODE_WRAP_CONTENT) {
            currentLeft = current.contentLeft + xOffset;
            currentRight = current.contentRight - xOffset;
            nextLeft = next.contentLeft + xOffset;
            nextRight = next.contentRight - xOffset;
        } else {
            currentLeft = current.left + xOffset;
            currentRight = current.right - xOffset;
            nextLeft = next.left + xOffset;
            nextRight = next.right - xOffset;
        }
        lineRect.left = currentLeft + (nextLeft - currentLeft) * positionOffset;
        lineRect.right = currentRight + (nextRight - currentRight) * positionOffset;
        lineRect.bottom = getHeight();
        lineRect.top = getHeight() - lineHeight;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        positions = dataList;
    }
}
