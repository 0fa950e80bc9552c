/*
 * Request holder that adds one industry code to the AgencyInfo fields; industryCode reads null
 * until setIndustryCode is called.
 */
package com.prisatix.smallcollege.home.request;

import library.agency.AgencyInfo;

public class IndustryRequest extends AgencyInfo {
    private String industryCode;
    public String getIndustryCode() {
        return industryCode;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

}
