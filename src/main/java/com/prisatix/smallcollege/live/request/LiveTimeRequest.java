/*
 * Query for live reminders holding subject code, exam code and user id; as an AgencyInfo subclass
 * it can be handed to HttpRequest.setBsrqBean like the other request beans.
 */
package com.prisatix.smallcollege.live.request;

import library.agency.AgencyInfo;

/**
 * 直播提醒查询请求。
 */
public class LiveTimeRequest extends AgencyInfo {
    /**
     * All three fields stay null until their setters are called.
     */
    private String subjectCode;
    private String examCode;
    private String userId;

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
