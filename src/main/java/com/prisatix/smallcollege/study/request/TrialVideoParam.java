/*
 * Asks for the video list of one product, named by productCode and sourceDataBase, for a userId.
 * orderNumber is a separate field that stays null when never set, so a request without an order is
 * built by simply leaving it out. The class does not enforce when that field must be present.
 */
package com.prisatix.smallcollege.study.request;

import library.agency.AgencyInfo;

/**
 * 课程视频列表请求；已购课程另带订单号。
 */
public class TrialVideoParam extends AgencyInfo {
    private String productCode;
    private String sourceDataBase;
    private String userId;
    private String orderNumber;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getSourceDataBase() {
        return sourceDataBase;
    }

    public void setSourceDataBase(String sourceDataBase) {
        this.sourceDataBase = sourceDataBase;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
