/*
 * Small stand-in for the JPush SDK (cn.jpush.android.api), written for this project from how the
 * app calls it. The JPush client SDK is not served from Maven Central and its push service cannot
 * be reached here: nothing is registered and no push arrives.
 */
package cn.jpush.android.api;

import android.content.Context;

/**
 * 推送通知的样式：状态栏图标、通知标志（Notification.FLAG_*）和默认效果（Notification.DEFAULT_*）。
 */
public class BasicPushNotificationBuilder {
    /**
     * These are only stored; real JPush styles notifications with them.
     */
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
