/*
 * Describes one paper: its identifiers, agency and subject codes, name, type and image, three date
 * strings, a learner count, a pay status and a share flag. Dates stay as text, so this class does
 * no ordering or expiry checks. Only payStatus and sharePaper are primitive, so they read as 0 and
 * false when the data never set them, while every String field stays null.
 */
package com.prisatix.smallcollege.frame.model2;

import library.model.BaseModel;

/**
 * 试卷（每日一练、历年真题、VIP 试卷）；payStatus 为 int。
 */
public class DayPracticePaper extends BaseModel {
    private String sequenceNbr;
    private String agencyCode;
    private String paperCode;
    private String paperName;
    private String paperType;
    private String paperImg;
    private String subjectCode;
    /**
     * Kept as unparsed strings; comparing effect and expire dates needs parsing outside this
     * class.
     */
    private String createDate;
    private String effectDate;
    private String expireDate;
    /**
     * A String, unlike payStatus, so a count must be parsed before any arithmetic.
     */
    private String learnNumber;
    /**
     * 0 when unset, which cannot be told apart from an explicit 0.
     */
    private int payStatus;
    private boolean sharePaper;

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public void setSequenceNbr(String sequenceNbr) {
        this.sequenceNbr = sequenceNbr;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public void setAgencyCode(String agencyCode) {
        this.agencyCode = agencyCode;
    }

    public String getPaperCode() {
        return paperCode;
    }

    public void setPaperCode(String paperCode) {
        this.paperCode = paperCode;
    }

    public String getPaperName() {
        return paperName;
    }

    public void setPaperName(String paperName) {
        this.paperName = paperName;
    }

    public String getPaperType() {
        return paperType;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public String getPaperImg() {
        return paperImg;
    }

    public void setPaperImg(String paperImg) {
        this.paperImg = paperImg;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getEffectDate() {
        return effectDate;
    }

    public void setEffectDate(String effectDate) {
        this.effectDate = effectDate;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getLearnNumber() {
        return learnNumber;
    }

    public void setLearnNumber(String learnNumber) {
        this.learnNumber = learnNumber;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public boolean isSharePaper() {
        return sharePaper;
    }

    public void setSharePaper(boolean sharePaper) {
        this.sharePaper = sharePaper;
    }
}
