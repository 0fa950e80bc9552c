/*
 * Looks up the platform's status bar height dimension by name and returns it in pixels, or 0 when
 * it is not found.
 */
package library.tools.commonTools;

import android.content.Context;

/**
 * 状态栏工具类
 */
public class StatusBarUtil {

    /**
     * 状态栏高度(px)，取系统 status_bar_height 尺寸
     */
    public static int getStatusHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 for a missing resource, which is why only positive ids are read.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
