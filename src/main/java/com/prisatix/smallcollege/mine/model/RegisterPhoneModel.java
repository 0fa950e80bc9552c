/*
 * Holds the phone number and verification code typed on the register screen. Each setter stores
 * the value and then calls notifyPropertyChanged with the generated BR id, so every bound view
 * refreshes after each change.
 */
package com.prisatix.smallcollege.mine.model;

import android.databinding.Bindable;

import com.prisatix.smallcollege.BR;

import library.model.BaseModel;

/**
 * 注册页的数据：手机号和验证码（双向绑定）。
 */
public class RegisterPhoneModel extends BaseModel {
    private String phone;
    private String verCode;

    @Bindable
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
        notifyPropertyChanged(BR.phone);
    }

    @Bindable
    public String getVerCode() {
        return verCode;
    }

    public void setVerCode(String verCode) {
        this.verCode = verCode;
        notifyPropertyChanged(BR.verCode);
    }
}
