/*
 * Scans the string once. It copies characters as they are and replaces each backslash-u followed
 * by four hex digits with the character for that code.
 */
package library.tools.commonTools;

/**
 * 转义字符处理：Gson 序列化时会把 = < > & ' 等字符写成 \\uXXXX，这里还原成原字符
 */
public class UnicodeUtile {

    /**
     * 把字符串中的 \\uXXXX 转义还原为对应字符，其余内容不变
     */
    public static String getFixStr(String str) {
        StringBuilder builder = new StringBuilder(str.length());
        int i = 0;
        while (i < str.length()) {
            char c = str.charAt(i);
            // The check i + 5 < length makes sure all six characters exist before isHex reads
            // them. A backslash-u near the end, or one with non-hex digits, is copied unchanged.
            if (c == '\\' && i + 5 < str.length() && str.charAt(i + 1) == 'u' && isHex(str, i + 2)) {
                builder.append((char) Integer.parseInt(str.substring(i + 2, i + 6), 16));
                i += 6;
            } else {
                builder.append(c);
                i++;
            }
        }
        return builder.toString();
    }

    private static boolean isHex(String str, int start) {
        for (int i = start; i < start + 4; i++) {
            if (Character.digit(str.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }
}
