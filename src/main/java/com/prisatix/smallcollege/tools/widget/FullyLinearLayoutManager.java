/*
 * A vertical LinearLayoutManager whose only constructor turns auto-measure on, so wrap_content
 * sizing follows its items.
 */
package com.prisatix.smallcollege.tools.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 嵌套在滚动布局中的 RecyclerView 使用：纵向排列，按全部条目的高度自动测量（wrap_content）
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(true);
    }
}
