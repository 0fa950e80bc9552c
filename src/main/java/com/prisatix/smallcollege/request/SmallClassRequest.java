/*
 * Request parameters adding an exam code, a small class number and a parent id to AgencyInfo; all
 * three are strings that stay null until set.
 */
package com.prisatix.smallcollege.request;

import library.agency.AgencyInfo;

public class SmallClassRequest extends AgencyInfo {
    private String examCode;
    private String smallClassNbr;
    private String parentId;

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public String getSmallClassNbr() {
        return smallClassNbr;
    }

    public void setSmallClassNbr(String smallClassNbr) {
        this.smallClassNbr = smallClassNbr;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
