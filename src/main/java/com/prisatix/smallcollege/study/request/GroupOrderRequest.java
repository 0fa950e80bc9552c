/*
 * Request bean for ordering one group good, holding its code, type, the exam code and a user id
 * through plain getters and setters. It inherits the AgencyInfo base like the other request beans.
 * It does no validation, so an unset field stays null.
 */
package com.prisatix.smallcollege.study.request;

import library.agency.AgencyInfo;

public class GroupOrderRequest extends AgencyInfo {
    private String groupGoodsCode;
    private String examCode;
    private String groupGoodsType;
    private String userId;

    public String getGroupGoodsCode() {
        return groupGoodsCode;
    }

    public void setGroupGoodsCode(String groupGoodsCode) {
        this.groupGoodsCode = groupGoodsCode;
    }

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public String getGroupGoodsType() {
        return groupGoodsType;
    }

    public void setGroupGoodsType(String groupGoodsType) {
        this.groupGoodsType = groupGoodsType;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
