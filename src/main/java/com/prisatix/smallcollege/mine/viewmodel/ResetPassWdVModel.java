/*
 * Finishes a forgotten-password reset: it checks the new password and its confirmation, sends a
 * PUT to the forgotten-password endpoint with the phone, password and SMS code from the
 * AccountModel, and then logs in with the new password. Only a reset result containing "SUCCESS"
 * leads to doLogin. doLogin stores the session values and opens MainActivityTab. The two check
 * handlers show or mask the password fields by swapping each field's transformation method.
 */
package com.prisatix.smallcollege.mine.viewmodel;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityForgotsubmitLayoutBinding;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.mine.model.AccountModel;
import com.prisatix.smallcollege.mine.request.LoginRequest;
import com.prisatix.smallcollege.mine.request.RegisterRequest;
import com.prisatix.smallcollege.other.view.activity.ExamZbSelectActivity;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.app.AppConfig;
import library.tools.ToastUtil;
import library.tools.commonTools.CheckUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ResetPassWdVModel extends BaseVModel<ActivityForgotsubmitLayoutBinding> {

    private AccountModel model = new AccountModel();

    public AccountModel getModel() {
        return model;
    }

    public void bindingModel() {
        bind.setModel(model);
    }

    //重置密码
    public void toChangePassWd(View view) {

        // Validation stops at the first failing step: empty, format (shown as zuHePwd),
        // CheckUtil.verifyPass on either field (shown as hunHePwd), then equality. Only input that
        // passes all of them reaches the request.
        if (TextUtils.isEmpty(bind.passWdEdit.getText() + "")) {
            ToastUtil.showShort(R.string.login_hint_passwd_empty);
        } else if (!CheckUtil.isPassWd(bind.passWdEdit.getText() + "")) {
            ToastUtil.showShort(R.string.zuHePwd);
        } else if (TextUtils.isEmpty(bind.rePassWdEdit.getText() + "")) {
            ToastUtil.showShort(R.string.login_hint_passwd_empty);
        } else if (!CheckUtil.isPassWd(bind.rePassWdEdit.getText() + "")) {
            ToastUtil.showShort(R.string.zuHePwd);
        } else if (!CheckUtil.verifyPass(bind.passWdEdit.getText().toString()) || !CheckUtil.verifyPass(bind.rePassWdEdit.getText().toString())) {
            ToastUtil.showShort(R.string.hunHePwd);
        } else if (!TextUtils.equals(bind.passWdEdit.getText() + "", bind.rePassWdEdit.getText() + "")) {
            ToastUtil.showShort(R.string.login_hint_passwd_reerror);
        } else {
            HttpRequest request = new HttpRequest();
            RegisterRequest r = new RegisterRequest();
            r.setMobile(model.getPhone());
            r.setPassword(model.getPassWd());
            // The model's password fills both password and rePassword, because the two edit texts
            // were already checked equal above.
            r.setRePassword(model.getPassWd());
            r.setSmsVerifyCode(model.getCode());
            request.setPath("v1/publicuser/userinfo/me/password/forgotten");
            request.setRequestMethod("PUT");
            request.setBsrqBean(r);

            RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, true) {
                @Override
                public void onResult(ApiResponse response) {
                    // Adding "" makes a null result read as "null", so contains() cannot throw.
                    // Any result without "SUCCESS" ends here with no message.
                    if ((response.getResult() + "").contains("SUCCESS")) {
                        doLogin();
                    }
                }

                @Override
                public void onError(int code, String message) {
                    ToastUtil.showShort(message);
                }
            });
        }
    }

    public void contextWaiter(View view) {

    }

    public void passWdWatch(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            // Swapping the transformation method keeps the field's input type.
            // PasswordTransformationMethod masks the text, while HideReturnsTransformationMethod
            // shows it as typed.
            bind.rePassWdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            bind.rePassWdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    public void passWdWatch1(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            bind.passWdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            bind.passWdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    /**
     * Logs in with the phone and the new password from the model, using AppConfig.jpushTag both as
     * the agency code and as the last segment of the path.
     */
    public void doLogin() {
        HttpRequest request = new HttpRequest();
        LoginRequest l = new LoginRequest();
        l.setLoginId(model.getPhone());
        l.setPassword(model.getPassWd());
        l.setAgencyCode(AppConfig.jpushTag);
        request.setPath("/v1/publicuser/userinfo/public/idpassword/" + AppConfig.jpushTag);
        request.setRequestMethod("PUT");
        request.setBsrqBean(l);
        RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, true) {
            @Override
            public void onResult(ApiResponse response) {
                // Only status 200 is handled. Any other status leaves the user on this screen with
                // no message.
                int code=response.getStatus();
                switch (code){
                    case 200:
                        try {
                            // Unlike registration, token and userId are read from the top level of
                            // the result object.
                            JSONObject j = new JSONObject(response.getResult() + "");
                            SpManager.setLString("token", j.optString("token"));
                            SpManager.setLString("userId", j.optString("userId"));
                            // Setting touristUser to "" means ForgotPhoneVModel's check for "true"
                            // fails on a later visit, so the phone saved here can be prefilled
                            // there.
                            SpManager.setLString("phone", model.getPhone());
                            SpManager.setLString("touristUser", "");
                            Intent inte = new Intent();
                            // only the default branch is ever taken
                            switch (-1){
                                case 1:
                                    inte.setClass(ResetPassWdVModel.this.mContext,
                                            SpManager.isSelectExam() ? MainActivityTab.class : ExamZbSelectActivity.class);
                                    inte.putExtra("sequenceNBR", "926332730320371712");
                                    updataView.startActivity(inte,true);
                                    break;
                                default:
                                    inte.setClass(ResetPassWdVModel.this.mContext, MainActivityTab.class);
                                    updataView.startActivity(inte,true);
                                    break;
                            }
                        } catch (JSONException e) {
                            // A result that is not valid JSON is only logged, so nothing is stored
                            // and no screen opens.
                            e.printStackTrace();
                        }
                        break;
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.showShort(message);
            }
        });
    }
}
