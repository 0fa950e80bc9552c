/*
 * Carries a payment request: order number, fee, pay type, user and order type, plus sureOrderType.
 * Every string field is stored as set. Because orderFee is a string, whatever format the caller
 * writes is what goes out.
 */
package com.prisatix.smallcollege.study.request;

import library.agency.AgencyInfo;

/**
 * 支付请求；sureOrderType 区分下单来源。
 */
public class PayRequest extends AgencyInfo {
    private String orderNo;
    private String orderFee;
    private String payType;
    private String userId;
    private String orderType;
    /**
     * sureOrderType is a primitive int, so a request that never sets it carries 0; no constants in
     * this class name its values.
     */
    private int sureOrderType;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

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

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getSureOrderType() {
        return sureOrderType;
    }

    public void setSureOrderType(int sureOrderType) {
        this.sureOrderType = sureOrderType;
    }
}
