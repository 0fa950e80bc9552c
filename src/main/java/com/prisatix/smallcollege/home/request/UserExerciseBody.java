/*
 * Body for a user's exercise record: user, paper, subject, question and question-type codes and a
 * question status, each a string that reads null until its setter runs, on top of the AgencyInfo
 * fields. The getters and setters do nothing else, so nothing here checks that the codes are
 * present or consistent.
 */
package com.prisatix.smallcollege.home.request;

import library.agency.AgencyInfo;

public class UserExerciseBody extends AgencyInfo {
    private String userId;
    private String paperCode;
    private String subjectCode;
    private String questionCode;
    /**
     * Same field set as PaperStatisticsRequest. A field added to one type does not appear in the
     * other, as neither extends the other.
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
