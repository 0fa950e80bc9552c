/*
 * Drives the phone step of password recovery: it fills in the stored phone number, checks the
 * phone and code typed into the bound ForgotData, asks the server to send an SMS code, and then
 * verifies that code. The send and verify handlers read phone and code only from the model that
 * bindingModel attaches to the layout. The send button gets a countdown while the request runs. A
 * verified code opens ForgotSubmitActivity carrying the phone and code as the "PHONE" and "CODE"
 * extras.
 */
package com.prisatix.smallcollege.mine.viewmodel;

import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityForgotLayoutBinding;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;
import com.prisatix.smallcollege.mine.model.ForgotData;
import com.prisatix.smallcollege.mine.view.activity.ForgotSubmitActivity;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.ToastUtil;
import library.tools.commonTools.CheckUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.CountDownTimerUtils;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

public class ForgotPhoneVModel extends BaseVModel<ActivityForgotLayoutBinding> {
    private ForgotData model = new ForgotData();

    public void bindingModel() {

        // Appending "" makes a missing stored phone read as "null", so contains() below cannot
        // throw.
        String mobile = SpManager.getLString("phone") + "";
        // The model, and with it the edit text, is prefilled only for non-tourist accounts whose
        // stored phone has no "U".
        if (!TextUtils.equals(SpManager.getLString("touristUser"), "true") && !mobile.contains("U")) {
            model.setPhone(SpManager.getLString("phone"));
        }

        // The text is also set directly so the field shows the prefill, and moving the selection
        // to the text's length puts the cursor after the last digit.
        bind.setModel(model);
        bind.phoneEdit.setText(model.getPhone());
        Editable etext = bind.phoneEdit.getText();
        Selection.setSelection(etext, etext.length());
    }

    //跳转到登录诶页面
    public void toLogin(View view) {
        Intent inte = new Intent(mContext, LoginActivity.class);
        updataView.startActivity(inte, false);
    }

    //发送验证码
    public void senCode(View view) {
        // Empty input is checked before the format check, so each failure gets its own toast and
        // getCode runs only for a phone that passes CheckUtil.isPbone.
        if (TextUtils.isEmpty(model.getPhone())) {
            ToastUtil.showShort(R.string.login_hint_phone_empty);
        } else if (!CheckUtil.isPbone(model.getPhone())) {
            ToastUtil.showShort(R.string.login_hint_phone_erro);
        } else {
            getCode();
        }
    }

    /**
     * Goes to LoginActivity in the same way as toLogin.
     */
    public void contextWaiter(View view) {
        updataView.startActivity(new Intent(mContext, LoginActivity.class), false);
    }

    //进行验证码的验证操作，并跳转至重置密码页面
    public void doNext(View view) {
        // Checks run in order and stop at the first failure: phone empty, phone format, code
        // empty, code format. Only when all four pass is the code sent for verification.
        if (TextUtils.isEmpty(model.getPhone())) {
            ToastUtil.showShort(R.string.login_hint_phone_empty);
        } else if (!CheckUtil.isPbone(model.getPhone())) {
            ToastUtil.showShort(R.string.login_hint_phone_erro);
        } else if (TextUtils.isEmpty(model.getCode())) {
            ToastUtil.showShort(R.string.login_hint_code_empty);
        } else if (!CheckUtil.isCode(model.getCode())) {
            ToastUtil.showShort(R.string.login_hint_code_error);
        } else {
            checkCode();
        }
    }

    //获取验证码
    public void getCode() {
        // 60000 ms total with 1000 ms ticks gives a 60-step countdown on the send button. It
        // starts before the request so that repeated taps are held off at once.
        CountDownTimerUtils timer = new CountDownTimerUtils(bind.sendCodeButton, 60000, 1000);
        timer.start();
        HttpRequest request = new HttpRequest();
        request.setPath("/v1/publicuser/userinfo/MODIRY_PASS/verify/" + model.getPhone());
        RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, false) {
            // Success does nothing here, so the countdown keeps running until it ends.
            @Override
            public void onResult(ApiResponse response) {

            }

            @Override
            public void onError(int code, String message) {
                // A failed request stops the countdown, puts back the send label and makes the
                // button clickable again, so the user can retry at once.
                timer.cancel();
                bind.sendCodeButton.setText(R.string.login_send_code);
                bind.sendCodeButton.setClickable(true);
                ToastUtil.showShort(message);
            }
        });
    }

    //进行验证码的验证操作
    public void checkCode() {
        HttpRequest request = new HttpRequest();
        request.setRequestMethod("GET");
        request.setPath("/v1/publicuser/userinfo/MODIRY_PASS/verify/" + model.getPhone() + "/" + model.getCode() + "/verification");
        RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, false) {
            @Override
            public void onResult(ApiResponse response) {
                // A null result neither navigates nor shows a toast.
                if (response.getResult()!=null) {
                    // The result is turned into text and searched. Any result whose text contains
                    // "SUCCESS" counts as a passed check.
                    if (("" + response.getResult()).contains("SUCCESS")) {
                        Intent inte = new Intent(ForgotPhoneVModel.this.mContext, ForgotSubmitActivity.class);
                        inte.putExtra("PHONE", model.getPhone());
                        inte.putExtra("CODE", model.getCode());
                        updataView.startActivity(inte, false);
                    } else {
                        ToastUtil.showShort(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.showShort(message);
            }
        });
    }
}
