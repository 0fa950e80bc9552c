/*
 * Request body for the paged live list, carrying the filter codes, the user's mobile and id, and
 * the page position in current and size. Extending AgencyInfo lets it be passed wherever an
 * AgencyInfo is expected, such as HttpRequest.setBsrqBean.
 */
package com.prisatix.smallcollege.live.request;

import library.agency.AgencyInfo;

/**
 * 直播列表分页请求。
 */
public class LiveListRequest extends AgencyInfo {
    private String subjectCode;
    private String examCode;
    private String mobile;
    private String userId;
    /**
     * Page position and page size both default to 0 until set, and nothing here checks their
     * range.
     */
    private int current;
    private int size;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
