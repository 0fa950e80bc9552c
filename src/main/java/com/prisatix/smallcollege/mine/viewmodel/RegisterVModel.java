/*
 * Handles the last step of registration: it checks the password and its confirmation, then creates
 * the account from the phone, password and SMS code held in the bound AccountModel. On success it
 * stores the returned token and user info, asks for the new-user credits and opens
 * MainActivityTab. The two check handlers show or mask each password field by changing its input
 * type.
 */
package com.prisatix.smallcollege.mine.viewmodel;

import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityLoginsetpasswdLayoutBinding;
import com.prisatix.smallcollege.frame.view.activity.LoginActivity;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.mine.model.AccountModel;
import com.prisatix.smallcollege.mine.request.RegisterRequest;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.ToastUtil;
import library.tools.commonTools.CheckUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterVModel extends BaseVModel<ActivityLoginsetpasswdLayoutBinding> {

    private AccountModel model = new AccountModel();

    public AccountModel getModel() {
        return model;
    }

    @Override
    public boolean isLeftBtnShow() {
        return false;
    }

    /**
     * The view binds the model as "user". register later reads phone, password and code from this
     * model, not from the edit texts that submitRegist checks.
     */
    public void bindModel() {
        bind.setUser(model);
    }

    public void setPassWd() {

    }

    public void toLogin(View v) {
        updataView.startActivity(new Intent(mContext, LoginActivity.class), true);
    }

    /**
     * Both fields must be non-empty and pass CheckUtil.isPassWd before they are compared. A
     * confirmation that is well formed but different still gets its own mismatch toast.
     */
    public void submitRegist(View view) {
        //查看输入的数据格式是否正确
        if (TextUtils.isEmpty(bind.passWdEdit.getText() + "")) {
            ToastUtil.showShort(R.string.login_hint_passwd_empty);
        } else if (!CheckUtil.isPassWd(bind.passWdEdit.getText() + "")) {
            ToastUtil.showShort(R.string.login_hint_passwd_error);
        } else if (TextUtils.isEmpty(bind.rePassWdEdit.getText() + "")) {
            ToastUtil.showShort(R.string.login_hint_passwd_empty);
        } else if (!CheckUtil.isPassWd(bind.rePassWdEdit.getText() + "")) {
            ToastUtil.showShort(R.string.login_hint_passwd_error);
        } else {
            if (TextUtils.equals(bind.passWdEdit.getText() + "", bind.rePassWdEdit.getText() + "")) {
                setPassWd();
                register();
            } else {
                ToastUtil.showShort(R.string.login_hint_passwd_reerror);
            }
        }
    }

    //注册
    private void register() {
        HttpRequest request = new HttpRequest();
        RegisterRequest r = new RegisterRequest();
        r.setMobile(model.getPhone());
        r.setPassword(model.getPassWd());
        r.setSmsVerifyCode(model.getCode());
        request.setPath("v1/publicuser/userinfo");
        request.setBsrqBean(r);
        RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, true) {
            @Override
            public void onResult(ApiResponse response) {
                if (response.getResult() != null) {
                    try {
                        // The result is parsed as JSON text. The token comes from the nested
                        // "loginResult" object, and "userInfo" is stored as its raw string.
                        JSONObject j = new JSONObject(response.getResult() + "");
                        JSONObject j1 = j.optJSONObject("loginResult");
                        SpManager.setLString("token", j1.optString("token"));
                        SpManager.setLString("userInfo", j.optString("userInfo"));
                        //获取积分，并跳转至主页面
                        doCreditsCount("NEW_USER_REGISTER", 0);
                        updataView.startActivity(new Intent(RegisterVModel.this.mContext, MainActivityTab.class), true);
                    } catch (JSONException e) {
                        // A parse error is only logged, so nothing is saved and the user stays on
                        // this screen.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.showShort(message);
            }
        });
    }

    public void passWdWatch(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            // Unchecked masks the confirmation field with the text-class password variation.
            // Checked sets the visible-password variation alone, which shows the characters.
            bind.rePassWdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            bind.rePassWdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }

    public void passWdWatch1(CompoundButton buttonView, boolean isChecked) {
        if (!isChecked) {
            // The same toggle as passWdWatch, applied to the first password field.
            bind.passWdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            bind.passWdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }
    }
}
