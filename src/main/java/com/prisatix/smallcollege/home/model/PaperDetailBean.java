/*
 * Detail of one paper: its names and labels are strings, the time limit is an int and the total
 * score a double. The pass mark is held as a string, so comparing it with a score needs a parse
 * first.
 */
package com.prisatix.smallcollege.home.model;

import library.model.BaseModel;

/**
 * 试卷详情；paperSumsTime 为考试时长，paperSumsScore 为总分。
 */
public class PaperDetailBean extends BaseModel {
    private String paperName;
    private String paperYear;
    private String paperTypeName;
    private String extend2;
    private String subjectCode;
    /**
     * A string, unlike paperSumsScore; Double.parseDouble throws NullPointerException on null and
     * NumberFormatException on text that is not a number.
     */
    private String qualifiedScore;
    /**
     * An int whose unit is not fixed here; it is 0 when never set.
     */
    private int paperSumsTime;
    /**
     * A double, e.g. 100.0; it is 0.0 when never set.
     */
    private double paperSumsScore;

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getPaperYear() {
        return paperYear;
    }

    public void setPaperYear(String paperYear) {
        this.paperYear = paperYear;
    }

    public String getPaperTypeName() {
        return paperTypeName;
    }

    public void setPaperTypeName(String paperTypeName) {
        this.paperTypeName = paperTypeName;
    }

    public String getExtend2() {
        return extend2;
    }

    public void setExtend2(String extend2) {
        this.extend2 = extend2;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getQualifiedScore() {
        return qualifiedScore;
    }

    public void setQualifiedScore(String qualifiedScore) {
        this.qualifiedScore = qualifiedScore;
    }

    public int getPaperSumsTime() {
        return paperSumsTime;
    }

    public void setPaperSumsTime(int paperSumsTime) {
        this.paperSumsTime = paperSumsTime;
    }

    public double getPaperSumsScore() {
        return paperSumsScore;
    }

    public void setPaperSumsScore(double paperSumsScore) {
        this.paperSumsScore = paperSumsScore;
    }
}
