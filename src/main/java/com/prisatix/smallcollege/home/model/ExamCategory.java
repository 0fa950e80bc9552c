/*
 * Describes one exam and the industry it belongs to, with codes, names, an icon address, an order
 * value and a spare extend1 field. Every field is a String, including isexam and sequenceNbr, and
 * each getter and setter reads or writes one field directly.
 */
package com.prisatix.smallcollege.home.model;

import library.model.BaseModel;

public class ExamCategory extends BaseModel {
    private String examCode;
    private String examName;
    private String industryCode;
    /**
     * A String rather than a boolean, so callers test it by comparing text; it is null when never
     * set.
     */
    private String isexam;
    private String industryName;
    private String iconUrl;
    /**
     * Sorting on this String orders by characters, so "10" comes before "9"; parse it to a number
     * first when numeric order is wanted.
     */
    private String sequenceNbr;
    private String extend1;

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

    public String getIndustryCode() {
        return industryCode;
    }

    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }

    public String getIsexam() {
        return isexam;
    }

    public void setIsexam(String isexam) {
        this.isexam = isexam;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public void setSequenceNbr(String sequenceNbr) {
        this.sequenceNbr = sequenceNbr;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getExtend1() {
        return extend1;
    }

    public void setExtend1(String extend1) {
        this.extend1 = extend1;
    }
}
