/*
 * Form data for the set or reset password page. Only the two password fields are @Bindable and
 * call notifyPropertyChanged, so only they push changes to bound views; phone and code are plain
 * fields.
 */
package com.prisatix.smallcollege.mine.model;

import android.databinding.Bindable;

import com.prisatix.smallcollege.BR;

import library.model.BaseModel;

/**
 * 设置/找回密码页的数据：手机号、验证码和两次输入的密码（双向绑定）。
 */
public class AccountModel extends BaseModel {
    private String phone;
    private String code;
    private String passWd;
    private String rePassWd;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Bindable
    public String getPassWd() {
        return passWd;
    }

    public void setPassWd(String passWd) {
        this.passWd = passWd;
        // The BR id must match the @Bindable getter, or bound views are not refreshed.
        notifyPropertyChanged(BR.passWd);
    }

    @Bindable
    public String getRePassWd() {
        return rePassWd;
    }

    public void setRePassWd(String rePassWd) {
        this.rePassWd = rePassWd;
        notifyPropertyChanged(BR.rePassWd);
    }
}
