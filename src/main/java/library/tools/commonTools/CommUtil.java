/*
 * Groups several small helpers. One looks up a resource id by name. One reads the device id and
 * turns any failure into an empty string. Three text helpers turn question or intro HTML, or
 * separated answer strings, into forms the views use. Each text helper gives an empty result for
 * null or empty input.
 */
package library.tools.commonTools;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import library.app.AppContext;

/**
 * 通用工具类
 */
public class CommUtil {

    /**
     * 按名称查找图片资源(mipmap)的 id，找不到时为 0
     */
    public static int getImageIdByName(String name) {
        Context context = AppContext.applicationContext;
        // getIdentifier searches only this app's package.
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    /**
     * 设备 IMEI；没有读取权限或取不到时返回空串
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The manager can be null on devices without a telephony service. A null manager, a
            // null id, or any exception (including a missing-permission SecurityException) all end
            // in "".
            String imei = manager == null ? null : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 去掉题干/解析富文本外层的段落标签：&lt;p&gt; 去掉、&lt;/p&gt; 换成 &lt;br&gt;，
     * 再去掉首尾多余的换行和空白；只有空段落时得到空串
     */
    public static String rmPBr(String html) {
        if (html == null) {
            return "";
        }
        // The pattern needs whitespace or ">" right after "p", so tags such as <pre> are left
        // alone while <p class=...> is removed.
        String text = html.replaceAll("(?i)<p(\\s[^>]*)?>", "")
                .replaceAll("(?i)</p\\s*>", "<br>");
        // Example: "<p>&nbsp;A</p><p>B</p>" becomes "&nbsp;A<br>B<br>", then the two trims give
        // "A<br>B".
        return text.replaceAll("(?i)^(\\s|&nbsp;|<br\\s*/?>)+", "")
                .replaceAll("(?i)(\\s|&nbsp;|<br\\s*/?>)+$", "");
    }

    /**
     * 把 "1,3," 这样的答案串按分隔符拆成数字数组 [1, 3]，空段忽略
     */
    public static int[] splid(String value, String separator) {
        if (TextUtils.isEmpty(value)) {
            return new int[0];
        }
        List<Integer> list = new ArrayList<Integer>();
        // The separator is quoted because TextUtils.split treats it as a regex, and "|" unquoted
        // would split between every character.
        for (String item : TextUtils.split(value, java.util.regex.Pattern.quote(separator))) {
            if (!TextUtils.isEmpty(item.trim())) {
                // Blank items, such as the one after a trailing comma, are skipped, so "1,3,"
                // gives [1, 3]. A non-numeric item throws NumberFormatException.
                list.add(Integer.parseInt(item.trim()));
            }
        }
        int[] result = new int[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    /**
     * 取出简介富文本中的纯文字(去掉标签与多余空白)，用于列表中的一行简介
     */
    public static String takeOut(String html) {
        if (html == null) {
            return "";
        }
        // fromHtml drops tags and decodes entities; runs of whitespace, including newlines, then
        // collapse to single spaces for a one-line summary.
        return Html.fromHtml(html).toString().replaceAll("\\s+", " ").trim();
    }
}
