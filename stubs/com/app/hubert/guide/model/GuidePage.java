/*
 * Small stand-in for the NewbieGuide library (com.app.hubert.guide), written for this project from
 * how the app calls it; the library is not served from Maven Central.
 */
package com.app.hubert.guide.model;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 一页引导：盖在页面上的布局、布局里点了就进入下一页的控件，以及要露出的高亮控件。
 */
public class GuidePage {
    private int layoutResId;
    private int[] clickToDismissIds = new int[0];
    private boolean everywhereCancelable = true;
    private final List<HighLight> highLights = new ArrayList<>();

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    /** layoutResId：引导布局；dismissIds：布局中点击后关闭本页的控件 */
    public GuidePage setLayoutRes(int layoutResId, int... dismissIds) {
        this.layoutResId = layoutResId;
        this.clickToDismissIds = dismissIds;
        return this;
    }

    /** true 时点击任意处都关闭本页；false 时只有 setLayoutRes 给出的控件能关闭 */
    public GuidePage setEverywhereCancelable(boolean everywhereCancelable) {
        this.everywhereCancelable = everywhereCancelable;
        return this;
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape, int round, int padding) {
        highLights.add(new HighLight(view, shape, round, padding));
        return this;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public int[] getClickToDismissIds() {
        return clickToDismissIds;
    }

    public boolean isEverywhereCancelable() {
        return everywhereCancelable;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }
}
