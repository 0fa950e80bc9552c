/*
 * Names the subject and the user that a study report is asked for. Both are strings held as set,
 * and null means the setter was never called.
 */
package com.prisatix.smallcollege.other.request;

import library.agency.AgencyInfo;

/**
 * 学习报告请求。
 */
public class StudyReportRequest extends AgencyInfo {
    private String subjectCode;
    private String userId;

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
