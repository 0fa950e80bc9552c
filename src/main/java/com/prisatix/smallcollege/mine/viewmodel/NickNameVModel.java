/*
 * Drives the nickname editing screen. setInfo fills the field and wires the title bar's right-hand
 * save button, whose handler either closes the screen or calls saveUserName. saveUserName sends a
 * PUT with the new nickname and the stored user id. It writes the nickname to local storage and
 * closes only after a successful response; on error the screen stays open for another try.
 */
package com.prisatix.smallcollege.mine.viewmodel;

import android.text.TextUtils;
import android.view.View;

import com.prisatix.smallcollege.R;
import com.prisatix.smallcollege.databinding.ActivityUsernameBinding;
import com.prisatix.smallcollege.mine.model.UserInfo;
import com.prisatix.smallcollege.mine.request.NickNameRequest;

import library.model.ApiResponse;
import library.request.HttpRequest;
import library.tools.ToastUtil;
import library.tools.commonTools.CheckUtil;
import library.tools.manager.SpManager;
import library.tools.retrofit_Http.RxRetrofitClient;
import library.view.dialog.BaseLoadingView;
import library.viewModel.BaseVModel;

public class NickNameVModel extends BaseVModel<ActivityUsernameBinding> {

    public void setInfo(){
        setBaseTilte(R.string.username_tilte);
        setRightBtnShow(true);
        bind.titleLayout.baseRight.setText(R.string.username_save);
        // When no nickname is stored, the field falls back to the stored phone, so a user without
        // a nickname sees the phone instead.
        bind.etNickName.setText(
                TextUtils.isEmpty(SpManager.getLString("nickname")) ?
                        SpManager.getLString("phone") :
                         SpManager.getLString("nickname"));
         // 光标移到末尾
         bind.etNickName.setSelection(
                 bind.etNickName.getText().length());

        bind.titleLayout.baseRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickName=""+bind.etNickName.getText();
                // Checks run in order: blank after trimming, then the format rule, then comparison
                // with the stored value. For example, "  " stops at the first toast. Only the
                // blank check trims, so surrounding spaces are validated and sent as typed.
                if (TextUtils.isEmpty(nickName.trim())){
                    ToastUtil.showShort(R.string.username_empty);
                }else if (!CheckUtil.verifyPassNickName(nickName)){
                    ToastUtil.showShort(R.string.username_verify);
                }else if (!TextUtils.equals(SpManager.getLString("nickname"),nickName)){
                    // 提交修改昵称
                    saveUserName(nickName);
                }else updataView.closeActivity();
            }
        });
    }

    public void saveUserName(final String nickName) {
        NickNameRequest request=new NickNameRequest();
        request.setNickName(nickName);
        request.setUserId(SpManager.getLString("userId"));

        HttpRequest httpRequest=new HttpRequest();
        httpRequest.setRequestMethod("PUT");
        httpRequest.setPath("/v1/publicuser/userinfo/me");
        httpRequest.setBsrqBean(request);
        // The response is parsed as UserInfo but never read. Success alone triggers caching, so
        // local storage changes only after the server accepts the new name.
        BaseLoadingView loadingView=new BaseLoadingView(mContext,false) {
            @Override
            public void onResult(ApiResponse response) {
                // 保存
                SpManager.setLString("nickname",nickName);
                ToastUtil.showShort(R.string.saveSuccess);
                updataView.closeActivity();
            }

            @Override
            public void onError(int code, String message) {
                ToastUtil.showShort(message);
            }
        };
        RxRetrofitClient.getClient().execute(httpRequest, UserInfo.class, loadingView);

    }
}
