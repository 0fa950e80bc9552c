/*
 * Carries an exam code and a subject code on top of the AgencyInfo base; both are plain strings
 * with no checks, so a null stays null.
 */
package com.prisatix.smallcollege.frame.request;

import library.agency.AgencyInfo;

/**
 * 学习页广告图请求。
 */
public class ImageAdRequest extends AgencyInfo {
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
