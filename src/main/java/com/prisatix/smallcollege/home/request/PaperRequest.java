/*
 * Request holder for a paper query, carrying a paper code, subject code, paper type, user id and
 * shared-paper flag beyond the AgencyInfo fields. Each setter stores its value with no checks.
 */
package com.prisatix.smallcollege.home.request;

import library.agency.AgencyInfo;

public class PaperRequest extends AgencyInfo {
    private String paperCode;
    private String subjectCode;
    /**
     * paperType is a free string, not an enum, so any value the caller sets is kept exactly as
     * given.
     */
    private String paperType;
    private String userId;
    /**
     * Reads false unless set, since a primitive boolean has no unset state.
     */
    private boolean sharePaper;

    public boolean isSharePaper() {
        return sharePaper;
    }

    public void setSharePaper(boolean sharePaper) {
        this.sharePaper = sharePaper;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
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
}
