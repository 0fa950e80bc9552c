/*
 * Runs the first registration step: phone entry, requesting an SMS code, and checking that code
 * before moving to the password screen. bindingModel may fill the phone from storage and binds
 * RegisterPhoneModel to the layout. doNext, sendCode, toLogin and toAgreement each take a View, so
 * they can serve as click handlers. sendCode validates the phone and network, starts the
 * countdown, then requests a code. doNext validates phone and code and calls checkCode. If the
 * result contains SUCCESS, checkCode opens SetPassWdActivity with the phone and code as extras.
 */
package com.prisatix.smallcollege.mine.viewmodel;

import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityRegistLayoutBinding;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;
import com.prisatix.smallcollege.mine.model.RegisterPhoneModel;
import com.prisatix.smallcollege.mine.view.activity.AgreementActivity;
import com.prisatix.smallcollege.mine.view.activity.SetPassWdActivity;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.ToastUtil;
import library.tools.commonTools.CheckUtil;
import library.tools.commonTools.NetworkUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.tools.viewWidget.CountDownTimerUtils;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

public class RegisterVModel2 extends BaseVModel<ActivityRegistLayoutBinding> {
    private RegisterPhoneModel model;

    public RegisterVModel2(){
        model=new RegisterPhoneModel();
    }

    public RegisterPhoneModel getModel() {
        return model;
    }

    public void bindingModel() {
        // Prefixing an empty string turns a missing value into "null" instead of a null reference,
        // so contains below cannot throw.
        String phone="" + SpManager.getLString("phone");
        //入口来自游客登录，极修改手机号，否则就是非游客标识，即手机号
        if (!TextUtils.equals(SpManager.getLString("touristUser"),
                "true") && !phone.contains("U")) {
            model.setPhone(SpManager.getLString("phone"));
        }
        bind.setModel(model);
        bind.etPhone.setText( model.getPhone());
        // Moves the cursor to the end of the filled-in number.
        Editable etabled = bind.etPhone.getText();
        Selection.setSelection(etabled, etabled.length());
    }

    //重载 title 左边按钮隐藏
    @Override
    public boolean isLeftBtnShow() {
        return false;
    }

    /**
     * Validation stops at the first failure and shows one toast: empty phone, bad phone format,
     * empty code, bad code format. The code goes to the server only when all four checks pass.
     */
    public void doNext(View v) {
        // 验证手机号、验证码
        if (TextUtils.isEmpty(model.getPhone())){
            ToastUtil.showShort(R.string.login_hint_phone_empty);
        } else if (!CheckUtil.isPbone(model.getPhone())) {
            ToastUtil.showShort(R.string.login_hint_phone_erro);
        } else if (TextUtils.isEmpty(model.getVerCode())) {
            ToastUtil.showShort(R.string.login_hint_code_empty);
        } else if (!CheckUtil.isCode(model.getVerCode())) {
            ToastUtil.showShort(R.string.login_hint_code_error);
        } else {
            // 去设置密码页面
            checkCode();
        }
    }

    public void toLogin(View v){
        // 跳转登录
        Intent intent=new Intent(mContext, LoginActivity.class);
        updataView.startActivity(intent,false);
    }

    public void toAgreement(View v){
        // 进入用户协议
        Intent intent =new Intent(mContext, AgreementActivity.class);
        updataView.startActivity(intent,false);
    }

    public void sendCode(View v) {
        getCode();
    }

    /**
     * 获取注册验证码
     */
    public void getCode() {
        // 验证手机号，请求验证码
        if (TextUtils.isEmpty(model.getPhone())) {
            ToastUtil.showShort(R.string.login_hint_phone_empty);
        } else if (!CheckUtil.isPbone(model.getPhone())) {
            ToastUtil.showShort(R.string.login_hint_phone_erro);
        } else if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
        }else {
            //  验证码倒计时
            final CountDownTimerUtils timer=new CountDownTimerUtils(bind.tvSendCode,60000,1000);
            // The countdown starts before the request is sent, so it runs during the network call.
            // onError cancels it and restores tvSendCode's label and clickability, so a new code
            // can be requested.
            timer.start();

            // No request method is set here, unlike checkCode. The path has the form
            // /v1/publicuser/userinfo/REGISTER/verify/<phone>.
            HttpRequest request=new HttpRequest();
            // 业务类型 REGISTER-用户注册
            request.setPath("/v1/publicuser/userinfo/"
                    +"REGISTER"+ "/verify/"
                    +model.getPhone());
            BaseLoadingView loadingView=new BaseLoadingView(mContext,false) {
                // Success needs no handling; the countdown keeps running.
                @Override
                public void onResult(ApiResponse response) {

                }

                @Override
                public void onError(int code, String message) {
                    timer.cancel();
                    bind.tvSendCode.setText(R.string.login_send_code);
                    bind.tvSendCode.setClickable(true);
                    ToastUtil.showShort(message);
                }
            };
            RxRetrofitClient.getClient().execute(request,null,loadingView);

        }
    }

    /**
     * 验证验证码
     */

    public void checkCode() {
        // With no network, only a toast is shown and nothing is sent.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
        }else {
            //  验证验证码
            HttpRequest request=new HttpRequest();
            // The path embeds both values, giving
            // /v1/publicuser/userinfo/REGISTER/verify/<phone>/<code>/verification.
            request.setRequestMethod("GET");
            // 业务类型 REGISTER-用户注册
            request.setPath("/v1/publicuser/userinfo/"
                    + "REGISTER" + "/verify/"
                    + model.getPhone() + "/"
                    + model.getVerCode() + "/verification");
            BaseLoadingView loadingView=new BaseLoadingView(mContext,false) {
                @Override
                public void onResult(ApiResponse response) {
                    // A null result does nothing. Otherwise the result's string form is searched
                    // for SUCCESS, and any other content shows the response message instead.
                    if (response.getResult()!=null){
                        if ((""+response.getResult()).contains("SUCCESS")){
                            // 验证成功，跳转设置密码
                            Intent intent=new Intent(RegisterVModel2.this.mContext, SetPassWdActivity.class);
                            // SetPassWdActivity receives the verified phone and code under the
                            // keys PHONE and CODE.
                            intent.putExtra("PHONE", model.getPhone());
                            intent.putExtra("CODE",model.getVerCode());
                            updataView.startActivity(intent,false);
                        }else {
                            ToastUtil.showShort(response.getMessage());
                        }
                    }

                }

                @Override
                public void onError(int code, String message) {
                    ToastUtil.showShort(message);
                }
            };
            RxRetrofitClient.getClient().execute(request,null, loadingView);
        }
    }

}
