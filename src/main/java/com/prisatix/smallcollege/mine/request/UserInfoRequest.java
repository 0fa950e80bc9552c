/*
 * Request carrying only a user id, plus agency fields from AgencyInfo; it holds no other data.
 */
package com.prisatix.smallcollege.mine.request;

import library.agency.AgencyInfo;

/**
 * 用户信息请求。
 */
public class UserInfoRequest extends AgencyInfo {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
