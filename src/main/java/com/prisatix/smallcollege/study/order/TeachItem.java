/*
 * Describes one entry in the teacher list: codes, names, cover URL, introduction, buy count,
 * sourceDataBase and price. It is a plain holder whose getters return what was last set.
 */
package com.prisatix.smallcollege.study.order;

import library.model.BaseModel;

/**
 * 名师列表项；originalPrice 单位为分。
 */
public class TeachItem extends BaseModel {
    /**
     * suppCode, suppName and sourceDataBase match the same-named fields of ProductDetailRequest,
     * so a list entry carries what a detail request for it needs.
     */
    private String suppCode;
    private String suppName;
    private String teacher;
    private String coverUrl;
    private String introduce;
    /**
     * buyCount is a String, not a number, so sorting or adding it up means parsing it first, and a
     * null or non-numeric value must be dealt with by the caller.
     */
    private String buyCount;
    private String sourceDataBase;
    /**
     * As in ProductDetailBean, the price is a double in the smallest unit, so 2500 shows as 25.00
     * after dividing by 100.
     */
    private double originalPrice;

    public String getSuppCode() {
        return suppCode;
    }

    public void setSuppCode(String suppCode) {
        this.suppCode = suppCode;
    }

    public String getSuppName() {
        return suppName;
    }

    public void setSuppName(String suppName) {
        this.suppName = suppName;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public String getSourceDataBase() {
        return sourceDataBase;
    }

    public void setSourceDataBase(String sourceDataBase) {
        this.sourceDataBase = sourceDataBase;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }
}
