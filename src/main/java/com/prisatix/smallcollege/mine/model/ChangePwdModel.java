/*
 * Login form state in which every setter notifies its BR id, so views bound to the phone, the
 * password or codeSend update as soon as a value is set, such as switching to code login when
 * codeSend becomes true.
 */
package com.prisatix.smallcollege.mine.model;

import android.databinding.Bindable;

import com.prisatix.smallcollege.BR;

import library.model.BaseModel;

/**
 * 登录页的数据：手机号、密码或验证码；codeSend 为 true 时用验证码登录。
 */
public class ChangePwdModel extends BaseModel {
    private String phone;
    private String passWd;
    /**
     * False by default, so the page starts in password mode.
     */
    private boolean codeSend;

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
    }

    @Bindable
    public String getPassWd() {
        return passWd;
    }

    public void setPassWd(String passWd) {
        this.passWd = passWd;
        notifyPropertyChanged(BR.passWd);
    }

    @Bindable
    public boolean isCodeSend() {
        return codeSend;
    }

    public void setCodeSend(boolean codeSend) {
        this.codeSend = codeSend;
        notifyPropertyChanged(BR.codeSend);
    }
}
