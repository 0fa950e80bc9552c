/*
 * Formats doubles with a fixed number of decimals. Each call builds a fresh DecimalFormat with US
 * symbols, so the decimal mark is always a dot, and with half-up rounding.
 */
package library.tools.commonTools;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 数字格式化工具类（四舍五入）
 */
public class NumberFormatUtil {

    /**
     * 保留一位小数，如 30 -> "30.0"
     */
    public static String oneDecimal(double value) {
        return format("0.0", value);
    }

    /**
     * 保留两位小数，如 19.9 -> "19.90"，0 -> "0.00"
     */
    public static String twoDecimal(double value) {
        return format("0.00", value);
    }

    private static String format(String pattern, double value) {
        // A new instance is built on each call because DecimalFormat is not thread-safe.
        DecimalFormat format = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        // The default mode is HALF_EVEN; HALF_UP makes 0.25 format as "0.3" instead of "0.2" with
        // one decimal.
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }
}
