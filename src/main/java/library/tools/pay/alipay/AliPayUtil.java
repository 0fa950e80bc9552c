/*
 * Produces an order string for the Alipay SDK, either taken ready-made from the caller or built
 * and signed locally from order number, name and fee. It then runs PayTask.payV2 on a new thread
 * and posts the result map to the caller's Handler. Each getInstance call replaces the static
 * instance with a fresh one, so the factory the caller uses picks the path before payV2 runs.
 */
package library.tools.pay.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import library.tools.pay.alipay.util.LogPayUtils;
import library.tools.pay.alipay.util.OrderInfoUtil2_0;

public class AliPayUtil {
    public static final String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";
    public static final String RSA_PRIVATE = "";
    /**
     * This is public so the receiving Handler can match msg.what against it.
     */
    public static final int SDK_PAY_FLAG = 1;
    private static final int SDK_AUTH_FLAG = 2;
    private static AliPayUtil aliPayUtil;
    private Context context = null;
    private String orderNO = null;
    private String orderName = null;
    private Handler mHandler = null;
    private String orderFEE = "";
    private String payInfo = "";

    /**
     * Used when the order string is already built and signed, so payV2 skips local signing.
     */
    private AliPayUtil(Context context, Handler mHandler,String payInfo) {
        this.context = context;
        this.mHandler = mHandler;
        this.payInfo = payInfo;
    }

    private AliPayUtil(Context context, String orderName, String orderNO, Handler handler, String orderFEE) {
        super();
        this.context = context;
        this.orderNO = orderNO;
        this.mHandler = handler;
        this.orderFEE = orderFEE;
        this.orderName = orderName;
    }

    public static AliPayUtil getInstance(Context context,Handler handler,String payInfo) {
        aliPayUtil = new AliPayUtil(context,handler,payInfo);
        return aliPayUtil;
    }

    public static AliPayUtil getInstance(Context context, String orderName, String orderNO, String orderFee, Handler handler) {
        aliPayUtil = new AliPayUtil(context, orderName, orderNO, handler, orderFee);
        return aliPayUtil;
    }

    public void payV2() {

        if (TextUtils.isEmpty(payInfo)) {
            // The signing mode follows whether the RSA2 key constant is non-empty, and it picks
            // both the key and the flag passed to getSign.
            boolean rsa2 = (RSA2_PRIVATE.length() > 0);
            Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap("YOUR_ALIPAY_APP_ID", orderNO, orderFEE, orderName, rsa2);
            String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
            String privateKey = rsa2 ? RSA2_PRIVATE : RSA_PRIVATE;
            String sign = OrderInfoUtil2_0.getSign(params, privateKey, rsa2);
            // The signed string is kept in payInfo, so a later payV2 call on the same instance
            // reuses it without signing again.
            payInfo = orderParam + "&" + sign;
            LogPayUtils.d(orderParam);
            LogPayUtils.d(sign);
            LogPayUtils.d(payInfo);
        }

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // context must be an Activity here, since the cast fails for any other Context.
                PayTask alipay = new PayTask((Activity) context);
                Map<String, String> result = null;
                try {
                    // payV2 is called from this worker thread rather than from the caller's
                    // thread.
                    result = alipay.payV2(payInfo, true);
                    Log.i("msp-------------->", result.toString());
                } catch (Exception e) {
                    Log.i("msp-------------->", e.toString());
                }
                // The message is sent even when payV2 threw, and then obj is null, so the Handler
                // must accept a null result.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
}
