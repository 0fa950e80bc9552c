/*
 * Carries a single counseling-type string for a request; it stays null until setCounselingType is
 * called.
 */
package com.prisatix.smallcollege.other.request;

import library.agency.AgencyInfo;

/**
 * 咨询类型请求。
 */
public class CounselingTypeRequest extends AgencyInfo {
    private String counselingType;

    public String getCounselingType() {
        return counselingType;
    }

    public void setCounselingType(String counselingType) {
        this.counselingType = counselingType;
    }
}
