/*
 * Chooses which ad module to fetch for a given exam and subject. The three codes are plain strings
 * sent as set, and this class neither gives them defaults nor checks them.
 */
package com.prisatix.smallcollege.study.request;

import library.agency.AgencyInfo;

/**
 * 广告模块请求。
 */
public class AdModuleRequest extends AgencyInfo {
    private String adModule;
    private String examCode;
    private String subjectCode;

    public String getAdModule() {
        return adModule;
    }

    public void setAdModule(String adModule) {
        this.adModule = adModule;
    }

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }
}
