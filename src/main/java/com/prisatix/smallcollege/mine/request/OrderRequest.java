/*
 * Request for the user's orders or bought courses, filtered by user id, category and status.
 * Status is an int and is 0 when it has never been set.
 */
package com.prisatix.smallcollege.mine.request;

import library.agency.AgencyInfo;

/**
 * 我的订单/已购课程请求。
 */
public class OrderRequest extends AgencyInfo {
    private String userId;
    private String category;
    private int status;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
