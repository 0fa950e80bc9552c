/*
 * Asks for courses filtered by exam, subject and user, with current and size for paging. Those two
 * are primitive ints, so if never set they are both 0. This class applies no default for them and
 * does not check that they are positive.
 */
package com.prisatix.smallcollege.study.request;

import library.agency.AgencyInfo;

/**
 * 课程列表请求。
 */
public class CourseListRequest extends AgencyInfo {
    private String examCode;
    private String subjectCode;
    private String userId;
    private int current;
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
