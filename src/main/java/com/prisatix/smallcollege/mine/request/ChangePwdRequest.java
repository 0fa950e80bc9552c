/*
 * Request body for changing the password: the current password, the new one and its repeat, with
 * agency fields inherited from AgencyInfo. ChangePwdVModel fills it only after its local checks
 * confirm that the two new values are valid and equal.
 */
package com.prisatix.smallcollege.mine.request;

import library.agency.AgencyInfo;

/**
 * 修改密码请求：原密码、新密码、确认新密码。
 */
public class ChangePwdRequest extends AgencyInfo {
    private String oldPassword;
    private String password;
    private String rePassword;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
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
}
