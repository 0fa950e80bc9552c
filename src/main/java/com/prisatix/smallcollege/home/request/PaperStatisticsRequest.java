/*
 * Request holder for per-question statistics on a paper: user, paper, subject, question and
 * question-type codes plus a question status, all strings, added to the AgencyInfo fields. It only
 * stores and returns values. It has the same fields as UserExerciseBody, but neither type extends
 * the other, so one can't be passed where the other is expected.
 */
package com.prisatix.smallcollege.home.request;

import library.agency.AgencyInfo;

public class PaperStatisticsRequest extends AgencyInfo {
    private String userId;
    private String paperCode;
    private String subjectCode;
    private String questionCode;
    /**
     * The status is a plain string, so no set of allowed values is enforced here.
     */
    private String questionStatus;
    private String questionTypeCode;

    public String getQuestionTypeCode() {
        return questionTypeCode;
    }

    public void setQuestionTypeCode(String questionTypeCode) {
        this.questionTypeCode = questionTypeCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPaperCode() {
        return paperCode;
    }

    public void setPaperCode(String paperCode) {
        this.paperCode = paperCode;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getQuestionCode() {
        return questionCode;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    public String getQuestionStatus() {
        return questionStatus;
    }

    public void setQuestionStatus(String questionStatus) {
        this.questionStatus = questionStatus;
    }
}
