/*
 * Represents one entry in a list of live sessions as a plain data object: schedule, price,
 * counters, status and a local selection flag. Every field has a direct getter and setter, and
 * nothing is derived or validated.
 */
package com.prisatix.smallcollege.live.bean;

import library.model.BaseModel;

public class LiveItem extends BaseModel {
    /**
     * The application window bounds are raw strings and are not parsed here.
     */
    private String applyStartTime;
    private String applyEndTime;
    /**
     * The fee and counters are ints and read as 0 until set.
     */
    private int liveFee;
    private int buyNum;
    private int learnNum;
    /**
     * Watch limit and pay status are ints here, unlike the String forms in LiveDetail.
     */
    private int watchLimit;
    private int payStatus;
    private String imChatId;
    private String livePullResolution;
    private String agencyCode;
    private String liveName;
    private String liveStreamId;
    private String liveTeacherName;
    /**
     * The selection flag is stored on the item itself and defaults to false. Its accessors are
     * isSelect and setSelect, so bean-style tools see a property named select rather than
     * isSelect.
     */
    private boolean isSelect;
    /**
     * Identifiers and status are opaque strings passed through unchanged.
     */
    private String sequenceNbr;
    private String liveStatus;
    private String liveCoverUrl;
    private int surplusNum;

    /**
     * Nothing in this class clears the flag, so it keeps its last value until setSelect is called
     * again.
     */
    public boolean isSelect() {
        return isSelect;
    }

    /**
     * The assignment needs no this. prefix because the parameter is named select, not isSelect, so
     * nothing is shadowed.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getApplyStartTime() {
        return applyStartTime;
    }

    public void setApplyStartTime(String applyStartTime) {
        this.applyStartTime = applyStartTime;
    }

    public String getApplyEndTime() {
        return applyEndTime;
    }

    public void setApplyEndTime(String applyEndTime) {
        this.applyEndTime = applyEndTime;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getLearnNum() {
        return learnNum;
    }

    public void setLearnNum(int learnNum) {
        this.learnNum = learnNum;
    }

    public int getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getLiveFee() {
        return liveFee;
    }

    public void setLiveFee(int liveFee) {
        this.liveFee = liveFee;
    }

    public String getImChatId() {
        return imChatId;
    }

    public void setImChatId(String imChatId) {
        this.imChatId = imChatId;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public void setAgencyCode(String agencyCode) {
        this.agencyCode = agencyCode;
    }

    /**
     * Resolution is kept as one string; unlike LiveDetail, there are no separate width and height
     * fields.
     */
    public String getLivePullResolution() {
        return livePullResolution;
    }

    public void setLivePullResolution(String livePullResolution) {
        this.livePullResolution = livePullResolution;
    }

    public String getLiveStreamId() {
        return liveStreamId;
    }

    public void setLiveStreamId(String liveStreamId) {
        this.liveStreamId = liveStreamId;
    }

    public String getLiveTeacherName() {
        return liveTeacherName;
    }

    public void setLiveTeacherName(String liveTeacherName) {
        this.liveTeacherName = liveTeacherName;
    }

    public int getWatchLimit() {
        return watchLimit;
    }

    public void setWatchLimit(int watchLimit) {
        this.watchLimit = watchLimit;
    }

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public void setSequenceNbr(String sequenceNbr) {
        this.sequenceNbr = sequenceNbr;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public String getLiveCoverUrl() {
        return liveCoverUrl;
    }

    public void setLiveCoverUrl(String liveCoverUrl) {
        this.liveCoverUrl = liveCoverUrl;
    }
}
