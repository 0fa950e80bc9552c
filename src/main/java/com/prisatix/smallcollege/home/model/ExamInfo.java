/*
 * One exam entry: a sequence number, the exam code and the exam name, all strings with plain
 * accessors; ExamSubject holds the same three fields plus its subject list.
 */
package com.prisatix.smallcollege.home.model;

import library.model.BaseModel;

/**
 * 考试项。
 */
public class ExamInfo extends BaseModel {
    private String sequenceNbr;
    private String examCode;
    private String examName;

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public void setSequenceNbr(String sequenceNbr) {
        this.sequenceNbr = sequenceNbr;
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
}
