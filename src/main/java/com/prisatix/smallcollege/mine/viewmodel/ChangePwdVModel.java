/*
 * Drives the change-password screen. A submit click runs a fixed chain of local checks on three
 * text fields, and only when all of them pass does it PUT the old and new passwords to the server.
 * If the result text contains SUCCESS, it logs in again using the phone saved in SpManager and the
 * new password. It then stores the returned token and userId, clears the tourist flag and opens
 * MainActivityTab. Each network step shows a blocking loading view, and any error shows the server
 * message as a toast.
 */
package com.prisatix.smallcollege.mine.viewmodel;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityChangePwdBinding;
import com.prisatix.smallcollege.frame.view.activity.MainActivityTab;
import com.prisatix.smallcollege.mine.request.ChangePwdRequest;
import com.prisatix.smallcollege.mine.request.LoginRequest;

import library.app.AppConfig;
import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.ToastUtil;
import library.tools.commonTools.CheckUtil;
import library.tools.commonTools.NetworkUtils;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改密码：校验原密码和两次输入的新密码，提交修改，成功后用新密码重新登录并回到首页
 * （与重置密码页相同）
 */
public class ChangePwdVModel extends BaseVModel<ActivityChangePwdBinding> implements View.OnClickListener {

    public void setTitle() {
        setBaseTilte("修改密码");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.submitButton) {
            changePassWd();
        }
    }

    public void changePassWd() {
        // Appending an empty string turns each Editable into a plain String. passWd must be final
        // because the anonymous callback below reads it.
        final String oldPassWd = bind.oldPassWdEdit.getText() + "";
        final String passWd = bind.passWdEdit.getText() + "";
        String rePassWd = bind.rePassWdEdit.getText() + "";
        // The checks stop at the first failure with a single toast, in this order: empty old
        // password, empty or malformed new password, the same two checks for the repeat, the
        // mixed-character rule on both, then equality. The old password is only checked for being
        // empty, never for format. For example, an old password of "a" with an empty new one shows
        // only the empty-password hint.
        if (TextUtils.isEmpty(oldPassWd)) {
            ToastUtil.showShort(R.string.login_hint_passwd_empty);
        } else if (TextUtils.isEmpty(passWd)) {
            ToastUtil.showShort(R.string.login_hint_passwd_empty);
        } else if (!CheckUtil.isPassWd(passWd)) {
            ToastUtil.showShort(R.string.zuHePwd);
        } else if (TextUtils.isEmpty(rePassWd)) {
            ToastUtil.showShort(R.string.login_hint_passwd_empty);
        } else if (!CheckUtil.isPassWd(rePassWd)) {
            ToastUtil.showShort(R.string.zuHePwd);
        } else if (!CheckUtil.verifyPass(passWd) || !CheckUtil.verifyPass(rePassWd)) {
            ToastUtil.showShort(R.string.hunHePwd);
        } else if (!TextUtils.equals(passWd, rePassWd)) {
            ToastUtil.showShort(R.string.login_hint_passwd_reerror);
        } else if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtil.showShort(R.string.noNet);
        } else {
            ChangePwdRequest r = new ChangePwdRequest();
            r.setOldPassword(oldPassWd);
            r.setPassword(passWd);
            r.setRePassword(rePassWd);
            HttpRequest request = new HttpRequest();
            // The path ends in "me" with no user id, and ChangePwdRequest carries no user id
            // either.
            request.setPath("/v1/publicuser/userinfo/me/password");
            request.setRequestMethod("PUT");
            request.setBsrqBean(r);
            RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, true) {
                @Override
                public void onResult(ApiResponse response) {
                    // Success is judged by the result text containing SUCCESS, not by the status
                    // code. Any other result does nothing and shows no toast, so the user stays on
                    // the screen.
                    if ((response.getResult() + "").contains("SUCCESS")) {
                        // Only the new password is passed on; the phone used to log in again is
                        // read from storage.
                        doLogin(passWd);
                    }
                }

                @Override
                public void onError(int code, String message) {
                    ToastUtil.showShort(message);
                }
            });
        }
    }

    /**
     * 用新密码重新登录，保存返回的 token 和 userId 后打开首页
     */
    private void doLogin(String passWd) {
        // phone is final so the callback can write it back to storage after a successful login.
        final String phone = SpManager.getLString("phone");
        LoginRequest l = new LoginRequest();
        l.setLoginId(phone);
        l.setPassword(passWd);
        // The agency code in the body and the suffix of the path below both use the same
        // AppConfig.jpushTag value.
        l.setAgencyCode(AppConfig.jpushTag);
        HttpRequest request = new HttpRequest();
        request.setPath("/v1/publicuser/userinfo/public/idpassword/" + AppConfig.jpushTag);
        request.setRequestMethod("PUT");
        request.setBsrqBean(l);
        RxRetrofitClient.getClient().execute(request, null, new BaseLoadingView(mContext, true) {
            @Override
            public void onResult(ApiResponse response) {
                // Unlike the password change, this step checks for status 200. Any other status
                // ends silently, leaving the password changed on the server while the stored token
                // stays as it was.
                if (response.getStatus() == 200) {
                    try {
                        // optString returns an empty string for a missing key. A response without
                        // token or userId therefore stores empty values instead of throwing.
                        JSONObject j = new JSONObject(response.getResult() + "");
                        SpManager.setLString("token", j.optString("token"));
                        SpManager.setLString("userId", j.optString("userId"));
                        SpManager.setLString("phone", phone);
                        // touristUser is emptied because the session now belongs to a logged-in
                        // account.
                        SpManager.setLString("touristUser", "");
                        Intent intent = new Intent(mContext, MainActivityTab.class);
                        // FLAG_ACTIVITY_CLEAR_TOP brings an existing MainActivityTab forward and
                        // drops the activities above it, so the password screens leave the back
                        // stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        updataView.startActivity(intent, true);
                    } catch (JSONException e) {
                        // A result that is not valid JSON is only printed. The user gets no
                        // message and stays on the screen.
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
}
