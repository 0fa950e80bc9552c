/*
 * A two-level tree: the exam fields sit on the outer object and each subject is a SubjectChild in
 * children, so a reader walks exams first and then the subjects under each. Both levels carry
 * their own sequenceNbr field.
 */
package com.prisatix.smallcollege.home.model;

import java.util.List;

import library.model.BaseModel;

/**
 * 考试及其科目。
 */
public class ExamSubject extends BaseModel {
    private String sequenceNbr;
    private String examCode;
    private String examName;
    /**
     * Stored by reference as given; it stays null when never set, so callers check it before
     * looping.
     */
    private List<SubjectChild> children;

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

    public List<SubjectChild> getChildren() {
        return children;
    }

    public void setChildren(List<SubjectChild> children) {
        this.children = children;
    }

    /**
     * 考试下的一个科目。
     */
    public static class SubjectChild extends BaseModel {
        /**
         * Same three fields as ExamItem, kept as a separate nested type.
         */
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
}
