package com.prisatix.smallcollege.home.model;

import library.model.BaseModel;

/**
 * Group purchase item. The price and buyNum are doubles and default to 0.0 when unset.
 */
public class GroupGoods extends BaseModel {
    private String agencyCode;
    private String examCode;
    private String groupGoodsCode;
    private String groupGoodsName;
    /**
     * The price is a binary double, so a value such as 0.1 is not stored exactly. Round it before
     * showing or comparing it.
     */
    private double  groupGoodsPrice;
    private String infoId;
    private String groupGoodsIntroduce;
    /**
     * buyNum is a count but is stored as a double, so it needs a cast or formatting to print as a
     * whole number.
     */
    private double  buyNum;
    private String payStatus;
    private String teacher;
    /**
     * The infomation spelling matches the getter and setter; renaming any of them changes the bean
     * property name.
     */
    private String infomation;
    public String getAgencyCode() {
        return agencyCode;
    }
    public void setAgencyCode(String agencyCode) {
        this.agencyCode = agencyCode;
    }
    public String getExamCode() {
        return examCode;
    }
    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }
    public String getGroupGoodsCode() {
        return groupGoodsCode;
    }
    public void setGroupGoodsCode(String groupGoodsCode) {
        this.groupGoodsCode = groupGoodsCode;
    }
    public String getGroupGoodsName() {
        return groupGoodsName;
    }
    public void setGroupGoodsName(String groupGoodsName) {
        this.groupGoodsName = groupGoodsName;
    }
    public double getGroupGoodsPrice() {
        return groupGoodsPrice;
    }
    public void setGroupGoodsPrice(double groupGoodsPrice) {
        this.groupGoodsPrice = groupGoodsPrice;
    }
    public String getGroupGoodsIntroduce() {
        return groupGoodsIntroduce;
    }
    public void setGroupGoodsIntroduce(String groupGoodsIntroduce) {
        this.groupGoodsIntroduce = groupGoodsIntroduce;
    }
    public double getBuyNum() {
        return buyNum;
    }
    public void setBuyNum(double buyNum) {
        this.buyNum = buyNum;
    }
    public String getPayStatus() {
        return payStatus;
    }
    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
    public String getTeacher() {
        return teacher;
    }
    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getInfomation() {
        return infomation;
    }

    public void setInfomation(String infomation) {
        this.infomation = infomation;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }
}
