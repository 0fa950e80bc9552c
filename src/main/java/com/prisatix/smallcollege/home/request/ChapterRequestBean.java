/*
 * Four strings select a chapter list: the login and user ids, the subject code and a sequenceNbr.
 * Nothing ties them together, so a null or empty value goes out as it stands.
 */
package com.prisatix.smallcollege.home.request;

import library.agency.AgencyInfo;

/**
 * 章节（讲义/视频）列表请求。
 */
public class ChapterRequestBean extends AgencyInfo {
    private String loginId;
    /**
     * Same name as the sequenceNbr fields on the model types, but nothing here says which one goes
     * in.
     */
    private String sequenceNbr;
    private String subjectCode;
    private String userId;

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public void setSequenceNbr(String sequenceNbr) {
        this.sequenceNbr = sequenceNbr;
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
}
