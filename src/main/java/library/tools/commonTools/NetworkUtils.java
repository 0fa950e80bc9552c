/*
 * Reports whether the connectivity service has an active network that is connected, and falls back
 * to the application context when no context is passed.
 */
package library.tools.commonTools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import library.app.AppContext;

/**
 * 网络状态工具类
 */
public class NetworkUtils {

    /**
     * 当前是否有可用的网络连接（页面还没有 context 时用应用的 context）
     */
    public static boolean isNetworkAvailable(Context context) {
        // Even a context that is passed in is swapped for its application context before the
        // service lookup.
        Context app = context != null ? context.getApplicationContext() : AppContext.applicationContext;
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one that is still connecting, both give false.
        return info != null && info.isConnected();
    }
}
