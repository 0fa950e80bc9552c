/*
 * Gathers the fields of a place-order request into one mutable holder that extends AgencyInfo. The
 * caller sets the user, the product being ordered and the order and group types, then passes the
 * object on. Every getter returns the last value set, or null when its setter was never called.
 */
package com.prisatix.smallcollege.other.request;

import library.agency.AgencyInfo;

/**
 * 下单请求。
 */
public class OrderRequest extends AgencyInfo {
    private String userId;
    private String orderName;
    private String productCode;
    private String productName;
    /**
     * examCode, orderType and groupType are free strings; the class keeps no list of allowed
     * values and checks none of them.
     */
    private String examCode;
    private String orderType;
    private String groupType;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }
}
