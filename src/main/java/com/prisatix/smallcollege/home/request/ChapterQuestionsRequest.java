/*
 * Request for a batch of chapter practice questions: who asks (loginId, userId), where in the
 * course (exam, subject, labelCode, nodeId), how many and which batch, plus a list of codes. It
 * adds these to the AgencyInfo base and has no logic, so every field goes out exactly as the
 * caller set it.
 */
package com.prisatix.smallcollege.home.request;

import java.util.List;

import library.agency.AgencyInfo;

/**
 * 章节练习取题请求。
 */
public class ChapterQuestionsRequest extends AgencyInfo {
    private String loginId;
    private String userId;
    private String subjectCode;
    private String examCode;
    private String labelCode;
    private String nodeId;
    /**
     * How many questions to ask for; it is 0 when unset.
     */
    private int questionNum;
    /**
     * Batch counter the caller keeps; an int that is 0 if never set.
     */
    private int currentBatch;
    /**
     * Held by reference, so changing the list after setCodeList changes what this request carries.
     */
    private List<String> codeList;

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

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public int getCurrentBatch() {
        return currentBatch;
    }

    public void setCurrentBatch(int currentBatch) {
        this.currentBatch = currentBatch;
    }

    public List<String> getCodeList() {
        return codeList;
    }

    public void setCodeList(List<String> codeList) {
        this.codeList = codeList;
    }
}
