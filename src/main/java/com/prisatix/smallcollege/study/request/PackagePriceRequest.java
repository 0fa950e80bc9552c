/*
 * Query bean for the package price request. TabHotClassNewAdapter fills it with the exam id, group
 * type "COURSE" and the joined codes.
 */
package com.prisatix.smallcollege.study.request;

import library.agency.AgencyInfo;

public class PackagePriceRequest extends AgencyInfo {
    /**
     * Holds the comma-joined goods codes as built by postSelectionEvent, trailing comma included.
     */
    private String productCode;
    private String groupType;
    private String examCode;

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }
}
