/*
 * Reads the app's version name from the package manager, and can turn it into an integer by
 * deleting the dots.
 */
package library.tools.commonTools;

import android.content.Context;
import android.content.pm.PackageManager;

import library.app.AppContext;

/**
 * 应用信息工具类
 */
public class AppUtils {

    /**
     * 当前版本名，如 "3.6.5"
     */
    public static String getVersionName() {
        return getVersionName(AppContext.applicationContext);
    }

    /**
     * 去掉点号后的版本号数字，如 "3.6.5" -> 365，用来与线上版本比较
     */
    public static int getIntVersionName(Context context) {
        // The digits are simply joined, so "3.10.0" gives 3100. A name with anything besides
        // digits and dots throws NumberFormatException.
        return Integer.parseInt(getVersionName(context).replace(".", ""));
    }

    private static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception is rethrown unchecked instead of returning a default, so
            // callers never see a made-up version.
            throw new IllegalStateException(e);
        }
    }
}
