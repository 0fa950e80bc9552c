/*
 * Carries a buried-point code and a user id as plain strings on top of the AgencyInfo fields, with
 * a getter and setter for each.
 */
package com.prisatix.smallcollege.frame.model;

import library.agency.AgencyInfo;

public class BuriedPointInfo extends AgencyInfo {
    private String buriedPointCode;
    private String userId;

    public String getBuriedPointCode() {
        return buriedPointCode;
    }

    public void setBuriedPointCode(String buriedPointCode) {
        this.buriedPointCode = buriedPointCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
