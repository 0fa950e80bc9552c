/*
 * Carries a VIP order: fee, pay type, user, subject and order name. Unlike PayRequest it has no
 * order number or order type, and it ties the purchase to a subjectCode. orderFee is again a
 * string that is passed through unchanged and unchecked.
 */
package com.prisatix.smallcollege.study.request;

import library.agency.AgencyInfo;

/**
 * VIP 下单请求。
 */
public class VipOrderRequest extends AgencyInfo {
    private String orderFee;
    private String payType;
    private String userId;
    private String subjectCode;
    private String orderName;

    public String getOrderFee() {
        return orderFee;
    }

    public void setOrderFee(String orderFee) {
        this.orderFee = orderFee;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }
}
