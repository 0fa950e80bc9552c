/*
 * Request parameter that adds one exam sources string to the fields inherited from AgencyInfo.
 */
package com.prisatix.smallcollege.other.request;

import library.agency.AgencyInfo;

public class ExamSourcesParam extends AgencyInfo {
    private String examSources;

    public String getExamSources() {
        return examSources;
    }

    public void setExamSources(String examSources) {
        this.examSources = examSources;
    }
}
