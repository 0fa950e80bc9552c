/*
 * Small stand-in for the JPush SDK (cn.jpush.android.api), written for this project from how the
 * app calls it. The JPush client SDK is not served from Maven Central and its push service cannot
 * be reached here: nothing is registered and no push arrives.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import java.util.Set;

/**
 * 推送入口：初始化、通知样式和别名/标签。没有可达的推送服务，别名和标签设不到服务器上，
 * setAliasAndTags 在主线程上以超时（6002）回答。
 */
public class JPushInterface {
    private static final String TAG = "JPush";
    /** 设置别名/标签超时（推送服务不可达） */
    private static final int ERROR_TIMEOUT = 6002;

    private static boolean debugMode;
    private static Context appContext;
    private static final SparseArray<BasicPushNotificationBuilder> builders = new SparseArray<>();
    private static BasicPushNotificationBuilder defaultBuilder;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (debugMode) {
            Log.d(TAG, "init: no push service available, nothing registered");
        }
    }

    /** 按编号登记通知样式，推送消息可指定用哪一个 */
    public static void setPushNotificationBuilder(int builderId, BasicPushNotificationBuilder builder) {
        builders.put(builderId, builder);
    }

    /** 推送消息没指定样式时用的样式 */
    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags, final TagAliasCallback callback) {
        final int code = ERROR_TIMEOUT;
        if (debugMode) {
            Log.d(TAG, "setAliasAndTags(" + alias + ", " + tags + ") -> " + code);
        }
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, alias, tags);
            }
        });
    }
}
