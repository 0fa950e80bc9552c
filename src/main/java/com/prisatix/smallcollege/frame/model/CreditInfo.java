/*
 * Holds a user's credit record as four strings on top of the AgencyInfo fields: mobile number,
 * credit management code, credit user id and last look time. Each has a plain getter and setter
 * that store the value as given, with no parsing or checks.
 */
package com.prisatix.smallcollege.frame.model;

import library.agency.AgencyInfo;

public class CreditInfo extends AgencyInfo {
    /**
     * 手机号码
     */
    private String mobile;
    /**
     * 积分管理编码
     */
    private String creditManageCode;
    /**
     * 积分用户ID
     */
    private String creditUserId;
    /**
     * 最后查看时间
     */
    private String lookTime;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCreditManageCode() {
        return creditManageCode;
    }

    public void setCreditManageCode(String creditManageCode) {
        this.creditManageCode = creditManageCode;
    }

    public String getCreditUserId() {
        return creditUserId;
    }

    public void setCreditUserId(String creditUserId) {
        this.creditUserId = creditUserId;
    }

    public String getLookTime() {
        return lookTime;
    }

    public void setLookTime(String lookTime) {
        this.lookTime = lookTime;
    }
}
