/*
 * Writes debug log messages under one fixed tag for HTTP client output.
 */
package library.tools.retrofit_Http.httpTools;

import android.util.Log;

public class RxOkHttpLog {

    public static void d(String message) {
        Log.d("RxHttpClient-------->", message);
    }
}
