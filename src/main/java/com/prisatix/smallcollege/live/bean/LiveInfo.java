/*
 * Carries the summary of a live session, plus IM login details, as a plain data object. It is
 * marked Serializable, so it can be written whole with Java serialization. Each field is a String
 * or an int with a direct getter and setter and no checks.
 */
package com.prisatix.smallcollege.live.bean;

import java.io.Serializable;

import library.model.BaseModel;

/**
 * No serialVersionUID is declared, so the serialization id is computed from the class shape.
 * Adding, removing or retyping a field changes it, and previously serialized copies then fail to
 * read back.
 */
public class LiveInfo extends BaseModel implements Serializable {
    /**
     * The application window times are strings, with no parsing or ordering check.
     */
    private String applyStartTime;
    private String applyEndTime;
    /**
     * The IM account id, password and chat id are kept together as strings and are written out
     * with the rest of the object whenever it is serialized.
     */
    private String imUserId;
    private String imUserPass;
    private String imChatId;
    private String livePlayUrl;
    /**
     * The int counters and the fee default to 0 when never set.
     */
    private int surplusNum;
    private int liveFee;
    private String liveEndTime;
    private String liveStreamId;
    private String liveTeacherName;
    private int learnNum;
    private String liveRule;
    private String liveName;
    /**
     * Count-down is a String here, while LiveDetail stores it as a long, so it needs converting
     * when copied between the two.
     */
    private String countDown;
    /**
     * The sequence number is textual, so ordering on it compares characters, not numeric values.
     */
    private String sequenceNbr;
    private String liveStartTime;
    private String liveStatus;
    private String liveCoverUrl;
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

    public String getImUserId() {
        return imUserId;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public String getImUserPass() {
        return imUserPass;
    }

    public void setImUserPass(String imUserPass) {
        this.imUserPass = imUserPass;
    }

    public String getImChatId() {
        return imChatId;
    }

    public void setImChatId(String imChatId) {
        this.imChatId = imChatId;
    }

    public String getLivePlayUrl() {
        return livePlayUrl;
    }

    public void setLivePlayUrl(String livePlayUrl) {
        this.livePlayUrl = livePlayUrl;
    }

    public int getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
    }

    public int getLiveFee() {
        return liveFee;
    }

    public void setLiveFee(int liveFee) {
        this.liveFee = liveFee;
    }

    public String getLiveEndTime() {
        return liveEndTime;
    }

    public void setLiveEndTime(String liveEndTime) {
        this.liveEndTime = liveEndTime;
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

    public int getLearnNum() {
        return learnNum;
    }

    public void setLearnNum(int learnNum) {
        this.learnNum = learnNum;
    }

    public String getLiveRule() {
        return liveRule;
    }

    public void setLiveRule(String liveRule) {
        this.liveRule = liveRule;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    /**
     * Returns the raw string; callers parse it themselves.
     */
    public String getCountDown() {
        return countDown;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public void setSequenceNbr(String sequenceNbr) {
        this.sequenceNbr = sequenceNbr;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(String liveStartTime) {
        this.liveStartTime = liveStartTime;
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
