/*
 * Checks user input against precompiled regular expressions. Each check is a static method that
 * returns false for null instead of throwing.
 */
package library.tools.commonTools;

import java.util.regex.Pattern;

/**
 * 输入格式校验：手机号、验证码、密码、昵称
 */
public class CheckUtil {

    /** 手机号：1 开头的 11 位数字 */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 短信验证码：4-6 位数字 */
    private static final Pattern CODE = Pattern.compile("^\\d{4,6}$");
    /** 密码：6-16 位，不含空白字符 */
    private static final Pattern PASSWD = Pattern.compile("^\\S{6,16}$");
    /** 密码须同时包含字母和数字 */
    private static final Pattern PASSWD_MIX = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d).+$");
    /** 昵称：1-16 位汉字、字母、数字或下划线 */
    private static final Pattern NICKNAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_]{1,16}$");

    /**
     * Example: "13800000000" passes, while "12800000000" fails because the second digit must be 3
     * to 9.
     */
    public static boolean isPbone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isCode(String code) {
        return code != null && CODE.matcher(code).matches();
    }

    /**
     * Only length and the absence of whitespace are checked here; the letter-and-digit rule is the
     * separate verifyPass, so a full password check needs both calls.
     */
    public static boolean isPassWd(String passWd) {
        return passWd != null && PASSWD.matcher(passWd).matches();
    }

    public static boolean verifyPass(String passWd) {
        // The lookaheads only require one letter and one digit somewhere, so "abc123" passes and
        // "abcdef" fails.
        return passWd != null && PASSWD_MIX.matcher(passWd).matches();
    }

    public static boolean verifyPassNickName(String nickName) {
        // Length counts characters, so 16 Chinese characters still pass.
        return nickName != null && NICKNAME.matcher(nickName).matches();
    }
}
