/*
 * Builds the request parameters for an Alipay app payment and signs them. buildOrderParamMap fills
 * the fixed fields plus a JSON biz_content. buildOrderParam turns that map into URL-encoded
 * key=value pairs, and getSign sorts the keys, joins the raw values and signs them with an RSA
 * private key. getSign returns a ready sign=... pair, so it can be joined to the encoded
 * parameters with another &.
 */
package library.tools.pay.alipay.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 支付宝 APP 支付(alipay.trade.app.pay)订单参数的拼装与签名
 */
public class OrderInfoUtil2_0 {

    /**
     * 构造支付订单参数
     *
     * @param appId    支付宝分配的应用 id
     * @param orderNo  商户订单号
     * @param orderFee 订单金额(元)
     * @param subject  商品名称
     * @param rsa2     true 用 RSA2(SHA256WithRSA) 签名，false 用 RSA
     */
    public static Map<String, String> buildOrderParamMap(String appId, String orderNo, String orderFee, String subject, boolean rsa2) {
        // HashMap has no defined order; buildOrderParam keeps whatever order it iterates in, while
        // getSign sorts the keys itself.
        Map<String, String> keyValues = new HashMap<String, String>();
        keyValues.put("app_id", appId);
        // Values are JSON-escaped before being placed inside quotes, so a quote or backslash in
        // the subject or order number cannot end the string early.
        keyValues.put("biz_content", "{\"timeout_express\":\"30m\",\"product_code\":\"QUICK_MSECURITY_PAY\",\"total_amount\":\""
                + jsonEscape(orderFee) + "\",\"subject\":\"" + jsonEscape(subject) + "\",\"out_trade_no\":\"" + jsonEscape(orderNo) + "\"}");
        keyValues.put("charset", "utf-8");
        keyValues.put("method", "alipay.trade.app.pay");
        keyValues.put("sign_type", rsa2 ? "RSA2" : "RSA");
        // The timestamp uses the device's default time zone.
        keyValues.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        keyValues.put("version", "1.0");
        return keyValues;
    }

    /**
     * 拼成 key=value(值 URL 编码)&... 的订单信息串
     */
    public static String buildOrderParam(Map<String, String> map) {
        List<String> keys = new ArrayList<String>(map.keySet());
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            if (i > 0) {
                sb.append("&");
            }
            sb.append(buildKeyValue(key, map.get(key), true));
        }
        return sb.toString();
    }

    /**
     * 按 key 排序拼接待签名串并签名，返回 "sign=签名(URL 编码)"
     */
    public static String getSign(Map<String, String> map, String privateKey, boolean rsa2) {
        List<String> keys = new ArrayList<String>(map.keySet());
        // The signed text uses sorted keys and unencoded values; for example, a map of version=1.0
        // and app_id=2 signs as app_id=2&version=1.0.
        Collections.sort(keys);
        StringBuilder authInfo = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            if (i > 0) {
                authInfo.append("&");
            }
            authInfo.append(buildKeyValue(key, map.get(key), false));
        }
        String oriSign = sign(authInfo.toString(), privateKey, rsa2);
        String encodedSign = "";
        try {
            // The Base64 signature can contain +, / and =, which become %2B, %2F and %3D here.
            encodedSign = URLEncoder.encode(oriSign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return "sign=" + encodedSign;
    }

    private static String buildKeyValue(String key, String value, boolean isEncode) {
        StringBuilder sb = new StringBuilder();
        sb.append(key).append("=");
        if (isEncode) {
            try {
                // URLEncoder turns a space into + and a quote into %22, so biz_content is sent
                // fully encoded.
                sb.append(URLEncoder.encode(value, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                sb.append(value);
            }
        } else {
            sb.append(value);
        }
        return sb.toString();
    }

    /**
     * 用 PKCS8 格式的私钥(Base64)签名，签名失败时返回空串
     */
    private static String sign(String content, String privateKey, boolean rsa2) {
        try {
            PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(keySpec);
            // rsa2 selects SHA256WithRSA, otherwise SHA1WithRSA, matching the sign_type that
            // buildOrderParamMap sets for the same flag.
            java.security.Signature signature = java.security.Signature.getInstance(rsa2 ? "SHA256WithRSA" : "SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.getBytes("UTF-8"));
            // NO_WRAP keeps the Base64 text on one line without a trailing newline.
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the signature is empty, so getSign then returns just sign=.
            return "";
        }
    }

    private static String jsonEscape(String value) {
        // Backslashes are doubled before quotes are escaped, because the reverse order would also
        // double the backslash just added in front of each quote; null becomes an empty string.
        return value == null ? "" : value.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
