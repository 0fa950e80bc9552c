/*
 * Adds an exam code, a login id and paging values to the fields inherited from AgencyInfo. The
 * setters do no checks.
 */
package com.prisatix.smallcollege.frame.model;

import library.agency.AgencyInfo;

/**
 * 发现页资讯动态分页请求。
 */
public class DynamicNewsRequest extends AgencyInfo {
    private String examCode;
    private String loginId;
    /**
     * Page number and page size default to 0 when unset, and no range is enforced on either value.
     */
    private int current;
    private int size;

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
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
