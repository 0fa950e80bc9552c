/*
 * Adds exam and subject codes to the fields inherited from AgencyInfo for an ad card request. The
 * setters do no checks.
 */
package com.prisatix.smallcollege.frame.model;

import library.agency.AgencyInfo;

/**
 * 首页广告卡片请求：按考试和科目查询。
 */
public class AdItemRequest extends AgencyInfo {
    private String examCode;
    private String subjectCode;

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }
}
