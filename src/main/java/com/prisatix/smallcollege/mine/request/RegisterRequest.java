/*
 * Request body shared by registration and password reset: the mobile number, the password and its
 * repeat, and the SMS verification code, with agency fields from AgencyInfo. Nothing here checks
 * that password and rePassword match or that the code has any format.
 */
package com.prisatix.smallcollege.mine.request;

import library.agency.AgencyInfo;

/**
 * 注册/重置密码请求。
 */
public class RegisterRequest extends AgencyInfo {
    private String mobile;
    private String password;
    private String rePassword;
    private String smsVerifyCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRePassword() {
        return rePassword;
    }

    public void setRePassword(String rePassword) {
        this.rePassword = rePassword;
    }

    public String getSmsVerifyCode() {
        return smsVerifyCode;
    }

    public void setSmsVerifyCode(String smsVerifyCode) {
        this.smsVerifyCode = smsVerifyCode;
    }
}
