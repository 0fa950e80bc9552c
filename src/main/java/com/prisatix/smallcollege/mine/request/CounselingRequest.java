/*
 * Request body for a counseling form about education or qualifications: the user's phone, the exam
 * and subject codes, the user id, the qualification type, the education level and the study major,
 * plus agency fields from AgencyInfo. The class only stores values and does no validation, so any
 * required-field checks must happen before it is filled.
 */
package com.prisatix.smallcollege.mine.request;

import library.agency.AgencyInfo;

/**
 * 学历/资质咨询提交请求。
 */
public class CounselingRequest extends AgencyInfo {
    private String userPhone;
    private String examCode;
    private String subjectCode;
    private String userId;
    /**
     * Qualification type, education and major are free strings, and the shown code gives them no
     * fixed set of values.
     */
    private String aptitudeType;
    private String education;
    private String studyMajor;

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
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

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAptitudeType() {
        return aptitudeType;
    }

    public void setAptitudeType(String aptitudeType) {
        this.aptitudeType = aptitudeType;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getStudyMajor() {
        return studyMajor;
    }

    public void setStudyMajor(String studyMajor) {
        this.studyMajor = studyMajor;
    }
}
