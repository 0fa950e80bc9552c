/*
 * Request bean for one cart entry, holding the group goods code, product name and type, exam code
 * and a source-data string, each behind a plain getter and setter. It extends AgencyInfo, so
 * whatever fields that base class declares travel with it. Nothing here checks values; null simply
 * means the field is unset.
 */
package com.prisatix.smallcollege.study.request;

import library.agency.AgencyInfo;

public class CartItemRequest extends AgencyInfo {
    private String groupGoodsCode;
    private String productName;
    private String groupGoodsType;
    private String examCode;
    /**
     * String counterpart of the source data that TabHotClassNewAdapter puts into its 20002 event
     * map as cartSourceData.
     */
    private String sourceDataBase;

    public String getGroupGoodsType() {
        return groupGoodsType;
    }

    public void setGroupGoodsType(String groupGoodsType) {
        this.groupGoodsType = groupGoodsType;
    }

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public String getSourceDataBase() {
        return sourceDataBase;
    }

    public void setSourceDataBase(String sourceDataBase) {
        this.sourceDataBase = sourceDataBase;
    }

    public String getGroupGoodsCode() {
        return groupGoodsCode;
    }

    public void setGroupGoodsCode(String groupGoodsCode) {
        this.groupGoodsCode = groupGoodsCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
