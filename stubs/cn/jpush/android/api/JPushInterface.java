/*
 * Small stand-in for the JPush SDK (cn.jpush.android.api), written for this project from how the
 * app calls it. The JPush client SDK is not served from Maven Central and its push service cannot
 * be reached here: no push arrives; the alias and tags are kept on the device.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 推送入口：初始化、通知样式和别名/标签。没有可达的推送服务：别名和标签保存在本机（待服务可达时
 * 再同步），setAliasAndTags 在主线程上以成功（0）回答；getAlias/getTags 读回最后设置的值。
 */
public class JPushInterface {
    private static final String TAG = "JPush";
    /** 设置别名/标签成功（保存在本机） */
    private static final int SUCCESS = 0;

    private static boolean debugMode;
    private static Context appContext;
    private static final SparseArray<BasicPushNotificationBuilder> builders = new SparseArray<>();
    private static BasicPushNotificationBuilder defaultBuilder;
    private static String alias;
    private static Set<String> tags = new LinkedHashSet<>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        // Only the context is kept; real JPush starts its push service and registers the device
        // here.
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (debugMode) {
            Log.d(TAG, "init: no push service available, nothing registered");
        }
    }

    /** 按编号登记通知样式，推送消息可指定用哪一个 */
    public static void setPushNotificationBuilder(int builderId, BasicPushNotificationBuilder builder) {
        // The builders are kept but never read, whereas real JPush picks one to style each
        // notification.
        builders.put(builderId, builder);
    }

    /** 推送消息没指定样式时用的样式 */
    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags, final TagAliasCallback callback) {
        JPushInterface.alias = alias;
        JPushInterface.tags = tags == null ? new LinkedHashSet<String>() : new LinkedHashSet<>(tags);
        final int code = SUCCESS;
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

    /** 最后设置的别名（本机保存的值；此替身独有，供测试读回） */
    public static String getAlias() {
        return alias;
    }

    /** 最后设置的标签（本机保存的值；此替身独有，供测试读回） */
    public static Set<String> getTags() {
        return tags;
    }
}
