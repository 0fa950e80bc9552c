/*
 * Request parameters for a news list query, adding an exam code, a news type, a login id and the
 * int fields current and size to what AgencyInfo carries, through plain accessors.
 */
package com.prisatix.smallcollege.request;

import library.agency.AgencyInfo;

public class NewsListRequest extends AgencyInfo{
    private String examCode;
    private String newsType;
    private String loginId;
    /**
     * Both int fields default to 0 when they are never set, so callers must set them themselves.
     */
    private int current;
    private int size;

    /**
     * Returns null until setExamCode is called; none of the setters check their input.
     */
    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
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
