/*
 * One subject entry with a sequence number, subject code and subject name; the fields match
 * ExamSubject.SubjectChild, but the two are separate types, so one must be copied field by field
 * into the other.
 */
package com.prisatix.smallcollege.home.model;

import library.model.BaseModel;

/**
 * 考试下的科目项。
 */
public class ExamItem extends BaseModel {
    private String sequenceNbr;
    private String subjectCode;
    private String subjectName;

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public void setSequenceNbr(String sequenceNbr) {
        this.sequenceNbr = sequenceNbr;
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
