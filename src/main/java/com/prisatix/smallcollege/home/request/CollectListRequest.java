/*
 * Holds the parameters of a request: exam, paper and subject codes, a user id and a shared-paper
 * flag, on top of the fields AgencyInfo supplies. It has no logic beyond plain getters and
 * setters.
 */
package com.prisatix.smallcollege.home.request;

import library.agency.AgencyInfo;

public class CollectListRequest extends AgencyInfo {
    private String examCode;
    private String paperCode;
    private String subjectCode;
    private String userId;
    /**
     * A primitive, so it reads false until setSharePaper is called, while the String fields read
     * null until they are set.
     */
    private boolean sharePaper;

    public boolean isSharePaper() {
        return sharePaper;
    }

    public void setSharePaper(boolean sharePaper) {
        this.sharePaper = sharePaper;
    }

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public String getPaperCode() {
        return paperCode;
    }

    public void setPaperCode(String paperCode) {
        this.paperCode = paperCode;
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
