/*
 * Draws an image span centred vertically on its line of text. getSize reports the drawable's width
 * and rewrites the line's font metrics around the drawable's midpoint. draw then shifts the canvas
 * so the drawable sits midway between the line's top and bottom.
 */
package com.prisatix.smallcollege.tools.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 章节名前的"试看"图标：与文字垂直居中
 */
public class TryWatchImageSpan extends ImageSpan {

    public TryWatchImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        android.graphics.Rect rect = drawable.getBounds();
        // fm is null when the layout only asks for the width, so the line metrics are changed only
        // when they are passed in.
        if (fm != null) {
            Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
            int fontHeight = fontMetrics.bottom - fontMetrics.top;
            int drHeight = rect.bottom - rect.top;
            // The span is a quarter of the font height above and below the drawable's mid-height:
            // a drawable 40 high with a 32-high font gives top 12 and bottom 28, so ascent and top
            // become -28 and descent and bottom become 12.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // The advance width is the drawable's right bound, so its bounds must already be set when
        // the span is measured.
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        // save and restore keep the translation from moving whatever is drawn after the span.
        canvas.save();
        // Example: line top 0, bottom 50 and drawable bottom 30 give (50 - 30) / 2 + 0 = 10, which
        // leaves 10 pixels above and below.
        int transY = ((bottom - top) - drawable.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
