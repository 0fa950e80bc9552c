/*
 * Writes debug messages under one fixed tag, and String.valueOf makes a null message log as
 * "null".
 */
package library.tools.commonTools;

import android.util.Log;

/**
 * 日志工具类：统一 TAG 输出调试日志
 */
public class LogUtils {

    private static final String TAG = "LogUtils-------->";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
