/*
 * Converts a millisecond duration into a zero-padded hours:minutes:seconds string.
 */
package library.tools;

import java.util.Locale;

/**
 * 时间格式化工具类
 */
public class DateTimeUtils {

    /**
     * 把毫秒时长格式化为 "HH:mm:ss"，如 3723000 -> "01:02:03"
     */
    public static String getDateToHMS(long millis) {
        // Integer division drops leftover milliseconds, and hours do not wrap at 24, so 90000000
        // gives "25:00:00".
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
    }
}
