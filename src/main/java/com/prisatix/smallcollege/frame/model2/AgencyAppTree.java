/*
 * Holds three levels of strings: industry code and name, exam Nbr, code and name, and subject Nbr,
 * code and name. Each level is a flat pair or triple of fields, not a nested object, so a caller
 * must keep related values in step itself. No field is derived from another, and nothing is
 * checked when set.
 */
package com.prisatix.smallcollege.frame.model2;

import library.model.BaseModel;

/**
 * 代理商默认的行业、考试和科目（/v1/agency/appTree/）。
 */
public class AgencyAppTree extends BaseModel {
    private String industryCode;
    private String industryName;
    private String examNbr;
    private String examCode;
    private String examName;
    private String subjectNbr;
    private String subjectCode;
    private String subjectName;

    public String getIndustryCode() {
        return industryCode;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getExamNbr() {
        return examNbr;
    }

    public void setExamNbr(String examNbr) {
        this.examNbr = examNbr;
    }

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public String getSubjectNbr() {
        return subjectNbr;
    }

    public void setSubjectNbr(String subjectNbr) {
        this.subjectNbr = subjectNbr;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
}
