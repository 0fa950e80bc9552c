/*
 * Request parameter that adds a single recStatus string to the fields inherited from AgencyInfo.
 */
package com.prisatix.smallcollege.other.request;

import library.agency.AgencyInfo;

public class AddrStatusRequest extends AgencyInfo {
    private String recStatus;

    public String getRecStatus() {
        return recStatus;
    }

    public void setRecStatus(String recStatus) {
        this.recStatus = recStatus;
    }
}
