/*
 * Replaces WXAPIFactory under Robolectric so the app's WeChat calls reach FakeApi. The static
 * fields are shared by every FakeApi and by the tests, so a test sets them with reset before the
 * payment it drives. sendReq is the only method with effects. It records the request, runs the
 * provider hook on the calling thread, then starts WXPayEntryActivity with the chosen errCode as
 * an extra, which handleIntent turns into a PayResp.
 */
package com.prisatix.smallcollege.study;

import android.content.Context;
import android.content.Intent;

import com.prisatix.smallcollege.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.ILog;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The WeChat app's side of a payment, for the tests (the emulated device has no WeChat): the
 * factory hands out an API whose WeChat is installed or not as a test chose; a payment request
 * runs what the provider tells the server ({@link #atProvider}, a test's markPaid), then WeChat
 * calls the app back at WXPayEntryActivity, whose handleIntent delivers the chosen errCode.
 */
@Implements(value = WXAPIFactory.class, isInAndroidSdk = false)
public class ShadowWXAPIFactory {

    /**
     * By default WeChat is installed, errCode is 0 and there is no provider.
     */
    static boolean installed = true;
    static int errCode = 0;
    static Runnable atProvider;
    /**
     * Set by sendReq and cleared by reset.
     */
    static PayReq lastReq;

    static void reset(boolean wxInstalled, int code, Runnable provider) {
        installed = wxInstalled;
        errCode = code;
        atProvider = provider;
        lastReq = null;
    }

    @Implementation
    protected static IWXAPI createWXAPI(Context context, String appId) {
        return new FakeApi(context);
    }

    @Implementation
    protected static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new FakeApi(context);
    }

    private static final class FakeApi implements IWXAPI {
        private final Context context;

        FakeApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean registerApp(String appId, long flags) {
            return true;
        }

        @Override
        public void unregisterApp() {
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            PayResp resp = new PayResp();
            // The result is -1 when the intent lacks the extra, as for any intent not started by
            // sendReq.
            resp.errCode = intent.getIntExtra("test.errCode", -1);
            handler.onResp(resp);
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return installed;
        }

        @Override
        public int getWXAppSupportAPI() {
            // A nonzero level when installed and 0 when not, for code that checks support rather
            // than installation.
            return installed ? 0x27000D00 : 0;
        }

        @Override
        public boolean openWXApp() {
            return installed;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // When WeChat is not installed or the request is not a payment, nothing is recorded
            // and no activity starts.
            if (!installed || !(req instanceof PayReq)) {
                return false;
            }
            lastReq = (PayReq) req;
            if (atProvider != null) {
                // This runs before WXPayEntryActivity starts, so a markPaid here reaches the store
                // before the app asks for the result.
                atProvider.run();
            }
            // NEW_TASK is needed because the context may be the application rather than an
            // activity, and Android requires the flag for startActivity from such a context.
            context.startActivity(new Intent(context, WXPayEntryActivity.class)
                    .putExtra("test.errCode", errCode).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        }

        @Override
        public boolean sendResp(BaseResp resp) {
            return false;
        }

        @Override
        public void detach() {
        }

        @Override
        public void setLogImpl(ILog log) {
        }
    }
}
