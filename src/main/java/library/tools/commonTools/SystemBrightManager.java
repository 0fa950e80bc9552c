/*
 * Reads and sets the current window's brightness on a 0-255 scale, converting to and from the
 * window's 0-1 float. The system-wide setting is only read, never written.
 */
package library.tools.commonTools;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * 屏幕亮度工具类：亮度取值 0-255，只调节当前页面窗口的亮度
 */
public class SystemBrightManager {

    /**
     * 当前页面的亮度；页面未单独设置时取系统亮度
     */
    public static int getBrightness(Activity activity) {
        float windowBrightness = activity.getWindow().getAttributes().screenBrightness;
        // A negative window value means the window follows the system setting, so the system value
        // is read instead.
        if (windowBrightness >= 0) {
            // Example: 0.5 gives (int) 127.5 = 127.
            return (int) (windowBrightness * 255);
        }
        try {
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            // 255 is returned when the system setting cannot be read.
            return 255;
        }
    }

    /**
     * 设置当前页面的亮度(0-255)
     */
    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // The value is clamped to 1-255 before dividing: 0 becomes 1/255 and 300 becomes 1.0, so
        // the window never gets 0 or a value above 1.
        lp.screenBrightness = Math.max(1, Math.min(brightness, 255)) / 255f;
        activity.getWindow().setAttributes(lp);
    }
}
