/*
 * Paging and filter fields for the paper list: exam, subject and user, optional name, type, lock
 * status and creation date filters, and the page number and size. Every filter is a string and the
 * page fields are ints, all passed through as set.
 */
package com.prisatix.smallcollege.home.request;

import library.agency.AgencyInfo;

/**
 * 试卷分页请求。
 */
public class PaperPageRequest extends AgencyInfo {
    private String examCode;
    private String subjectCode;
    private String userId;
    private String paperName;
    private String paperType;
    /**
     * Lock status is a string, not a boolean, so its values are whatever text the caller puts in.
     */
    private String lockStatus;
    /**
     * A date kept as text; its format is not fixed here.
     */
    private String createDate;
    /**
     * Page number; it is 0 when unset, and no range check stops a negative page.
     */
    private int current;
    /**
     * Page size; e.g. size 10 with current 2 asks for the second group of ten if pages count from
     * 1.
     */
    private int size;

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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public String getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(String lockStatus) {
        this.lockStatus = lockStatus;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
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
