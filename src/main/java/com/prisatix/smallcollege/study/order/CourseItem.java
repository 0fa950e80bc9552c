/*
 * Describes one purchased course in a plain mutable holder: product code, name and exam,
 * introduction, media URL, teacher, order number and sourceDataBase. Every getter returns the last
 * value set, or null if its setter never ran. Nothing here checks a field or works one out from
 * another.
 */
package com.prisatix.smallcollege.study.order;

import library.model.BaseModel;

/**
 * 已购课程。
 */
public class CourseItem extends BaseModel {
    private String productCode;
    private String productName;
    private String productExam;
    private String introduce;
    private String mediaUrl;
    private String teacher;
    /**
     * orderNumber and sourceDataBase are also fields of TrialVideoParam, so a course item holds
     * what a video-list request for a bought course needs; this class does not build that request
     * itself.
     */
    private String orderNumber;
    private String sourceDataBase;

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

    public String getProductExam() {
        return productExam;
    }

    public void setProductExam(String productExam) {
        this.productExam = productExam;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getSourceDataBase() {
        return sourceDataBase;
    }

    public void setSourceDataBase(String sourceDataBase) {
        this.sourceDataBase = sourceDataBase;
    }
}
