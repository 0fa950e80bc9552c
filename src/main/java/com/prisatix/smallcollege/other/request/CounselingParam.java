/*
 * Request parameter that adds one counseling type string to the fields inherited from AgencyInfo.
 */
package com.prisatix.smallcollege.other.request;

import library.agency.AgencyInfo;

public class CounselingParam extends AgencyInfo {
    private String counselingType;

    public String getCounselingType() {
        return counselingType;
    }

    public void setCounselingType(String counselingType) {
        this.counselingType = counselingType;
    }
}
