/*
 * Request body for login, holding the login id and either a password or an identifying code.
 * ChangePwdVModel fills the login id, the password and the agency code to sign in again right
 * after a password change.
 */
package com.prisatix.smallcollege.mine.request;

import library.agency.AgencyInfo;

/**
 * 登录请求：密码登录填 password，验证码登录填 identifyingCode。
 */
public class LoginRequest extends AgencyInfo {
    private String loginId;
    private String password;
    private String identifyingCode;

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getIdentifyingCode() {
        return identifyingCode;
    }

    public void setIdentifyingCode(String identifyingCode) {
        this.identifyingCode = identifyingCode;
    }
}
