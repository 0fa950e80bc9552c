/*
 * Small stand-in for the NewbieGuide library (com.app.hubert.guide), written for this project from
 * how the app calls it; the library is not served from Maven Central.
 */
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

/**
 * 引导页上要“挖空”露出的控件：形状、圆角和向外扩展的边距。
 */
public class HighLight {
    private final View view;
    private final Shape shape;
    private final int round;
    private final int padding;

    HighLight(View view, Shape shape, int round, int padding) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }

    /** 控件在 host 中的位置，四边各扩 padding；控件还未排版时返回 null */
    public RectF getRectF(View host) {
        if (view.getWidth() == 0 && view.getHeight() == 0) {
            return null;
        }
        int[] viewLocation = new int[2];
        int[] hostLocation = new int[2];
        view.getLocationInWindow(viewLocation);
        host.getLocationInWindow(hostLocation);
        float left = viewLocation[0] - hostLocation[0];
        float top = viewLocation[1] - hostLocation[1];
        return new RectF(left - padding, top - padding,
                left + view.getWidth() + padding, top + view.getHeight() + padding);
    }

    public enum Shape {
        /** 以控件中心为圆心、能盖住控件的圆 */
        CIRCLE,
        /** 圆角矩形，圆角半径为 round */
        ROUND_RECTANGLE
    }
}
