/*
 * Describes one group of goods offered for sale: codes tying it to an agency and an exam, a name,
 * type, introduction, teacher and information text, a media address, two prices, a purchase count
 * and a pay status. Alongside these values it keeps two boolean UI flags, select and showTip.
 * Every member is a plain getter or setter with no checks, and the class builds on BaseModel.
 */
package com.prisatix.smallcollege.home.model;

import library.model.BaseModel;

public class GroupGoods extends BaseModel {
    private String agencyCode;
    private String examCode;
    private String groupGoodsCode;
    private String groupGoodsName;
    /**
     * Stored as a double, like originalPrice; nothing in this class ties the two prices together
     * or checks their units.
     */
    private double  groupGoodsPrice;
    private String infoId;
    private String groupGoodsIntroduce;
    /**
     * A double although it counts purchases, so 12.0 prints as "12.0"; round it or cast to int
     * before showing a whole count.
     */
    private double  buyNum;
    /**
     * A plain int with no named constants in this class; it defaults to 0 when never set.
     */
    private int payStatus;
    private String teacher;
    private String infomation;
    private String sequenceNbr;
    private String groupGoodsType;
    private String mediaUrl;
    private String sourceDataBase;
    /**
     * 原价，单位为分。
     */
    private double originalPrice;
    /**
     * 列表中是否选中，只在本地使用。
     */
    private boolean select;
    /**
     * A second flag beside select, false until setShowTip(true) is called; like select, it changes
     * nothing else in this object.
     */
    private boolean showTip;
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
    public int getPayStatus() {
        return payStatus;
    }
    public void setPayStatus(int payStatus) {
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

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public void setSequenceNbr(String sequenceNbr) {
        this.sequenceNbr = sequenceNbr;
    }

    public String getGroupGoodsType() {
        return groupGoodsType;
    }

    public void setGroupGoodsType(String groupGoodsType) {
        this.groupGoodsType = groupGoodsType;
    }

    /**
     * Stored as given, with no check of its format.
     */
    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getSourceDataBase() {
        return sourceDataBase;
    }

    public void setSourceDataBase(String sourceDataBase) {
        this.sourceDataBase = sourceDataBase;
    }

    /**
     * Divide by 100 to show whole currency units, so a stored 1999 is shown as 19.99.
     */
    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    /**
     * False for a newly created object, until setSelect(true) is called.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isShowTip() {
        return showTip;
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }
}
