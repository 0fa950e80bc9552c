/*
 * Logs payment messages at debug level under one tag; a null message prints as null.
 */
package library.tools.pay.alipay.util;

import android.util.Log;

/**
 * 支付日志
 */
public class LogPayUtils {

    private static final String TAG = "AliPay-------->";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
