/*
 * Request carrying one user id plus agency fields. MyCreditsVModel fills it from the stored userId
 * to list the user's credits.
 */
package com.prisatix.smallcollege.mine.request;

import library.agency.AgencyInfo;

/**
 * 按用户编号查询的请求。
 */
public class UserRequest extends AgencyInfo {
    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
