/*
 * Identifies the product whose detail is asked for by suppCode, suppName, sourceDataBase and
 * examCode. The first three match the same-named fields of TeachItem, so a list entry's values can
 * be copied across directly. The class checks none of them.
 */
package com.prisatix.smallcollege.study.request;

import library.agency.AgencyInfo;

/**
 * 名师/课程详情请求。
 */
public class ProductDetailRequest extends AgencyInfo {
    private String suppCode;
    private String suppName;
    private String sourceDataBase;
    private String examCode;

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

    public String getSourceDataBase() {
        return sourceDataBase;
    }

    public void setSourceDataBase(String sourceDataBase) {
        this.sourceDataBase = sourceDataBase;
    }

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }
}
