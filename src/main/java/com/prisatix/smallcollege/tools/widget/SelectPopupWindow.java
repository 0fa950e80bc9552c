/*
 * A PopupWindow subclass that only forwards the context constructor, so all content and behaviour
 * come from PopupWindow.
 */
package com.prisatix.smallcollege.tools.widget;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * 题库页标题下拉的选择窗口
 */
public class SelectPopupWindow extends PopupWindow {

    public SelectPopupWindow(Context context) {
        super(context);
    }
}
