/*
 * Hashes a string's UTF-8 bytes with MD5 and formats the 16-byte digest as 32 lowercase hex
 * characters; a null input throws NullPointerException.
 */
package library.tools.commonTools;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要工具类
 */
public class MD5Util {

    /**
     * 字符串(UTF-8)的 MD5 值，32 位小写十六进制
     */
    public static String getMD5Str(String str) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(str.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xFF turns the signed byte into 0-255; without it, the byte -1 would print
                // as "ffffffff".
                String hex = Integer.toHexString(b & 0xFF);
                if (hex.length() == 1) {
                    // Values below 16 print as one digit, so the leading zero keeps every byte at
                    // two characters, for example 10 becomes "0a".
                    builder.append('0');
                }
                builder.append(hex);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java requires every platform to support MD5 and UTF-8, so these branches are
            // rethrown unchecked.
            throw new IllegalStateException(e);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
