/*
 * Starts a WeChat Pay request from a JSON string supplied by the server. Each getInstance call
 * creates a new object with its own IWXAPI bound to APP_ID. doPayInfo parses the JSON into a
 * PayReq, registers the app id taken from it and sends the request to the WeChat client.
 */
package library.tools.pay.wx.simcpux;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import library.tools.ToastUtil;

/**
 * 微信支付：payInfo 为服务器返回的预支付参数(json：appid、partnerid、prepayid、package、
 * noncestr、timestamp、sign)，调起微信客户端支付，结果由 WXPayEntryActivity 接收
 */
public class WxPayUtile {

    /** 与 AppContext / WXPayEntryActivity 中注册的微信 AppID 相同 */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private final IWXAPI api;
    private final String payInfo;

    private WxPayUtile(Context context, String payInfo) {
        this.payInfo = payInfo;
        this.api = WXAPIFactory.createWXAPI(context, APP_ID);
    }

    public static WxPayUtile getInstance(Context context, String payInfo) {
        return new WxPayUtile(context, payInfo);
    }

    /**
     * 是否安装了微信
     */
    public boolean isInstalledXin() {
        return api.isWXAppInstalled();
    }

    /**
     * 按预支付参数调起微信支付
     */
    public void doPayInfo() {
        try {
            JSONObject json = new JSONObject(payInfo);
            PayReq req = new PayReq();
            // optString yields an empty string for absent keys; only appid and package fall back,
            // to APP_ID and Sign=WXPay.
            req.appId = json.optString("appid", APP_ID);
            req.partnerId = json.optString("partnerid");
            req.prepayId = json.optString("prepayid");
            req.packageValue = json.optString("package", "Sign=WXPay");
            req.nonceStr = json.optString("noncestr");
            req.timeStamp = json.optString("timestamp");
            req.sign = json.optString("sign");
            // Registers the app id from the JSON, which may differ from the one the IWXAPI was
            // created with.
            api.registerApp(req.appId);
            api.sendReq(req);
        } catch (JSONException e) {
            e.printStackTrace();
            ToastUtil.showShort("支付失败");
        }
    }
}
