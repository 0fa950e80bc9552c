/*
 * Request carrying just a user id for looking up addresses, plus agency fields from AgencyInfo.
 */
package com.prisatix.smallcollege.other.bean;

import library.agency.AgencyInfo;

/**
 * 按用户编号查询的请求（收货地址）。
 */
public class UserIdRequest extends AgencyInfo {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
