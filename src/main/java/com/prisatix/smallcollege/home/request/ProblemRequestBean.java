/*
 * Request that sends the state of one question. Its codes and status mirror QuestionBean
 * (questionCode, sequenceNbr, typeCode, labelCode, bigCode, nodeId, nodeType, sourceDatabase,
 * status), so a caller can copy them over one by one. It also adds the user and login ids, the
 * exam and subject codes and a question count. There are no checks or defaults beyond Java's, so a
 * field the caller forgets goes out as null or 0.
 */
package com.prisatix.smallcollege.home.request;

import library.agency.AgencyInfo;

/**
 * 提交一道题的作答/收藏状态。
 */
public class ProblemRequestBean extends AgencyInfo {
    private String loginId;
    private String userId;
    private String examCode;
    private String subjectCode;
    /**
     * Copied from the question's own questionCode; a null here is not caught.
     */
    private String questionCode;
    private String sequenceNbr;
    private String typeCode;
    private String labelCode;
    private String bigCode;
    private String nodeId;
    private String nodeType;
    private String sourceDatabase;
    /**
     * An int like QuestionBean.status; no values are defined here, and an unset status is 0, which
     * cannot be told apart from an explicit 0.
     */
    private int status;
    /**
     * A count as an int, the same field as in ChapterQuestionsRequest; it is 0 when unset.
     */
    private int questionNum;

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getQuestionCode() {
        return questionCode;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public void setSequenceNbr(String sequenceNbr) {
        this.sequenceNbr = sequenceNbr;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public String getBigCode() {
        return bigCode;
    }

    public void setBigCode(String bigCode) {
        this.bigCode = bigCode;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public String getSourceDatabase() {
        return sourceDatabase;
    }

    public void setSourceDatabase(String sourceDatabase) {
        this.sourceDatabase = sourceDatabase;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }
}
