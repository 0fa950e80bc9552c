/*
 * Filters for the collected and wrong question statistics and list: user ids, exam, subject and
 * question type codes, plus a code list and a batch counter. It carries data only, on top of the
 * AgencyInfo base.
 */
package com.prisatix.smallcollege.home.request;

import library.agency.AgencyInfo;

/**
 * 收藏/错题统计和列表请求。
 */
public class CollectStatRequest extends AgencyInfo {
    private String loginId;
    private String userId;
    private String examCode;
    private String subjectCode;
    private String typeCode;
    /**
     * The code list goes as one string here, unlike the List<String> codeList in
     * ChapterQuestionsRequest, so the caller joins the codes itself.
     */
    private String codelistStr;
    /**
     * Batch index the caller advances; it is 0 when unset.
     */
    private int currentBatch;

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

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getCodelistStr() {
        return codelistStr;
    }

    public void setCodelistStr(String codelistStr) {
        this.codelistStr = codelistStr;
    }

    public int getCurrentBatch() {
        return currentBatch;
    }

    public void setCurrentBatch(int currentBatch) {
        this.currentBatch = currentBatch;
    }
}
