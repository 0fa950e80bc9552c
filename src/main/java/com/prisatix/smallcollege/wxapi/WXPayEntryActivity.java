/*
 * Receives WeChat payment results. onCreate builds the API object and passes it the launching
 * intent, and onNewIntent does the same for intents delivered to an instance that is already
 * running, which relies on api having been set in onCreate. onResp acts only on pay responses. A
 * cancel or failure shows a toast and closes the activity. Success posts an EventModel with
 * eventType 10007 on the default EventBus, then closes. Any other code leaves the activity open.
 */
package com.prisatix.smallcollege.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.prisatix.smallcollege.R;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import library.tools.ToastUtil;
import library.tools.commonTools.LogUtils;
import library.viewModel.EventModel;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_back);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent keeps getIntent in step with the intent just handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Every response is logged before the pay-type filter, including responses that are then
        // ignored.
        LogUtils.d("onPayFinish, errCode = " + resp.errCode + "  " + resp.errStr);
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                case -2:
                    ToastUtil.showShort("取消支付成功");
                    finish();
                    break;
                case -1:
                    ToastUtil.showShort("支付失败");
                    finish();
                    break;
                case 0:
                    EventModel model = new EventModel();
                    model.eventType = 10007;
                    // Subscribers on the default bus are told of the success before this screen
                    // finishes.
                    EventBus.getDefault().post(model);
                    finish();
                    break;
            }
        }
    }
}
