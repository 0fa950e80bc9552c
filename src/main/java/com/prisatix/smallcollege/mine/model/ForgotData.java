/*
 * Phone number and verification code for the forgot-password page; both setters notify their BR
 * ids, so bound input views see each change.
 */
package com.prisatix.smallcollege.mine.model;

import android.databinding.Bindable;

import com.prisatix.smallcollege.BR;

import library.model.BaseModel;

/**
 * 忘记密码页的数据：手机号和验证码（双向绑定）。
 */
public class ForgotData extends BaseModel {
    private String phone;
    private String code;

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
    }

    @Bindable
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
        notifyPropertyChanged(BR.code);
    }
}
