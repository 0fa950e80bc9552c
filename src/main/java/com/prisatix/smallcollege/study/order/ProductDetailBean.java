/*
 * Holds the detail of a teacher or course product: names, descriptive texts, a count, a price and
 * a list of explain URLs. All fields are stored exactly as set, and nothing is computed or checked
 * here.
 */
package com.prisatix.smallcollege.study.order;

import java.util.List;

import library.model.BaseModel;

/**
 * 名师/课程详情；originalPrice 单位为分。
 */
public class ProductDetailBean extends BaseModel {
    private String suppName;
    private String teacher;
    private String introduce;
    private String infomation;
    private String shortCall;
    /**
     * suppCount is a primitive int, so a count that was never set reads as 0 rather than null.
     */
    private int suppCount;
    /**
     * Because the price is held in the smallest currency unit, showing it in whole units means
     * dividing by 100; a stored 1990 reads as 19.90.
     */
    private double originalPrice;
    /**
     * The setter keeps the list instance it is given; the field stays null until that setter runs.
     */
    private List<String> explainUrl;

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

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getInfomation() {
        return infomation;
    }

    public void setInfomation(String infomation) {
        this.infomation = infomation;
    }

    public String getShortCall() {
        return shortCall;
    }

    public void setShortCall(String shortCall) {
        this.shortCall = shortCall;
    }

    public int getSuppCount() {
        return suppCount;
    }

    public void setSuppCount(int suppCount) {
        this.suppCount = suppCount;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public List<String> getExplainUrl() {
        return explainUrl;
    }

    public void setExplainUrl(List<String> explainUrl) {
        this.explainUrl = explainUrl;
    }
}
