/*
 * Request holder for paper information: a user id, a paper code and a shared-paper flag on top of
 * the AgencyInfo fields, with plain getters and setters.
 */
package com.prisatix.smallcollege.home.request;

import library.agency.AgencyInfo;

public class PaperInfoRequest extends AgencyInfo {
    private String userId;
    private String paperCode;
    /**
     * A primitive, so it reads false when never set, while userId and paperCode read null.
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

    public String getPaperCode() {
        return paperCode;
    }

    public void setPaperCode(String paperCode) {
        this.paperCode = paperCode;
    }

}
