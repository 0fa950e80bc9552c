/*
 * Two strings select the query, an industry code and an exam code; neither is checked, so a null
 * or empty code goes out unchanged.
 */
package com.prisatix.smallcollege.home.request;

import library.agency.AgencyInfo;

/**
 * 按行业和考试查询考试信息。
 */
public class ExamQueryRequest extends AgencyInfo {
    private String industryCode;
    private String examCode;

    public String getIndustryCode() {
        return industryCode;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }
}
