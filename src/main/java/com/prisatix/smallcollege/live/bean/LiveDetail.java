/*
 * Holds the full description of one live session as a plain data object: bookkeeping fields,
 * course codes, stream addresses and bitrates, schedule strings, pricing, status and counters.
 * Every field is private and has a matching getter and setter that pass the value straight
 * through, with no validation, conversion or derived values. Nothing in the class ties fields
 * together. Callers must keep related ones consistent themselves, such as start and end time, or
 * the resolution string and its width and height.
 */
package com.prisatix.smallcollege.live.bean;

import library.model.BaseModel;

public class LiveDetail extends BaseModel {
    /**
     * Record bookkeeping fields are kept as raw strings. No parsing happens here, so their format
     * is whatever the code that fills them supplies.
     */
    private String recDate;
    private String recUserId;
    /**
     * Three generic extension slots with no meaning defined in this class.
     */
    private String extend1;
    private String extend2;
    private String extend3;
    private String agencyCode;
    private String recStatus;
    /**
     * The sequence number is held as a string, not a number, so comparisons on it are textual.
     */
    private String sequenceNbr;
    private String description;
    private String examCode;
    private String subjectCode;
    private String liveStreamId;
    private String liveName;
    private String liveTeacherName;
    private String liveDetailUrl;
    private String liveCoverUrl;
    /**
     * The detail text and the detail URL are separate values; setting one does not touch the
     * other.
     */
    private String liveDetail;
    private String liveRule;
    /**
     * Start and end times are plain strings, and nothing here checks that the end follows the
     * start.
     */
    private String liveStartTime;
    private String liveEndTime;
    private String liveStatus;
    /**
     * Watch limit is a String here, while LiveItem and LiveRecord hold it as an int, so values
     * moved between these beans need conversion.
     */
    private String watchLimit;
    /**
     * Fee is an int and reads 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int liveFee;
    /**
     * Pay status uses the spelling payStstus in the field and accessors alike, so renaming one
     * side alone splits the property name. LiveItem and LiveRecord use payStatus as an int
     * instead.
     */
    private String payStstus;
    /**
     * The stream address and IM chat id are opaque strings passed through unchanged.
     */
    private String liveStreamUrl;
    private String imChatId;
    /**
     * Push and pull bitrates are strings, not numbers.
     */
    private String livePushBps;
    private String livePullBps;
    /**
     * The combined resolution string and the separate width and height strings are stored
     * independently, and nothing keeps the three in agreement.
     */
    private String livePullResolution;
    private String livePullResolutionW;
    private String livePullResolutionH;
    /**
     * Auditing, applicant, invalid time and create time are raw strings with no checks.
     */
    private String auditing;
    private String liveApplicant;
    private String invalidTime;
    private String createTime;
    /**
     * Primitive counters default to 0 rather than null, so an unset count reads as zero.
     */
    private int watchNum;
    /**
     * Count-down is a long here but a String in LiveInfo.
     */
    private long countDown;
    private String liveTeacherDetail;
    private int surplusNum;

    public int getSurplusNum() {
        return surplusNum;
    }

    public void setSurplusNum(int surplusNum) {
        this.surplusNum = surplusNum;
    }

    public String getLiveTeacherDetail() {
        return liveTeacherDetail;
    }

    public void setLiveTeacherDetail(String liveTeacherDetail) {
        this.liveTeacherDetail = liveTeacherDetail;
    }

    /**
     * Returns the stored long unchanged. Nothing in this class decrements it, so any counting down
     * is the caller's job.
     */
    public long getCountDown() {
        return countDown;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public void setSequenceNbr(String sequenceNbr) {
        this.sequenceNbr = sequenceNbr;
    }

    public String getRecDate() {
        return recDate;
    }

    public void setRecDate(String recDate) {
        this.recDate = recDate;
    }

    public String getRecUserId() {
        return recUserId;
    }

    public void setRecUserId(String recUserId) {
        this.recUserId = recUserId;
    }

    public String getRecStatus() {
        return recStatus;
    }

    public void setRecStatus(String recStatus) {
        this.recStatus = recStatus;
    }

    public String getExtend1() {
        return extend1;
    }

    public void setExtend1(String extend1) {
        this.extend1 = extend1;
    }

    public String getExtend2() {
        return extend2;
    }

    public void setExtend2(String extend2) {
        this.extend2 = extend2;
    }

    public String getExtend3() {
        return extend3;
    }

    public void setExtend3(String extend3) {
        this.extend3 = extend3;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAgencyCode() {
        return agencyCode;
    }

    public void setAgencyCode(String agencyCode) {
        this.agencyCode = agencyCode;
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

    public String getLiveStreamId() {
        return liveStreamId;
    }

    public void setLiveStreamId(String liveStreamId) {
        this.liveStreamId = liveStreamId;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public String getLiveTeacherName() {
        return liveTeacherName;
    }

    public void setLiveTeacherName(String liveTeacherName) {
        this.liveTeacherName = liveTeacherName;
    }

    public String getLiveDetailUrl() {
        return liveDetailUrl;
    }

    public void setLiveDetailUrl(String liveDetailUrl) {
        this.liveDetailUrl = liveDetailUrl;
    }

    public String getLiveCoverUrl() {
        return liveCoverUrl;
    }

    public void setLiveCoverUrl(String liveCoverUrl) {
        this.liveCoverUrl = liveCoverUrl;
    }

    public String getLiveDetail() {
        return liveDetail;
    }

    public void setLiveDetail(String liveDetail) {
        this.liveDetail = liveDetail;
    }

    public String getLiveRule() {
        return liveRule;
    }

    public void setLiveRule(String liveRule) {
        this.liveRule = liveRule;
    }

    public String getLiveStartTime() {
        return liveStartTime;
    }

    public void setLiveStartTime(String liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public String getLiveEndTime() {
        return liveEndTime;
    }

    public void setLiveEndTime(String liveEndTime) {
        this.liveEndTime = liveEndTime;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public void setLiveStatus(String liveStatus) {
        this.liveStatus = liveStatus;
    }

    public int getLiveFee() {
        return liveFee;
    }

    public void setLiveFee(int liveFee) {
        this.liveFee = liveFee;
    }

    public String getWatchLimit() {
        return watchLimit;
    }

    public void setWatchLimit(String watchLimit) {
        this.watchLimit = watchLimit;
    }

    public String getLiveStreamUrl() {
        return liveStreamUrl;
    }

    public void setLiveStreamUrl(String liveStreamUrl) {
        this.liveStreamUrl = liveStreamUrl;
    }

    public String getImChatId() {
        return imChatId;
    }

    public void setImChatId(String imChatId) {
        this.imChatId = imChatId;
    }

    public String getLivePushBps() {
        return livePushBps;
    }

    public void setLivePushBps(String livePushBps) {
        this.livePushBps = livePushBps;
    }

    public String getLivePullBps() {
        return livePullBps;
    }

    public void setLivePullBps(String livePullBps) {
        this.livePullBps = livePullBps;
    }

    public String getLivePullResolution() {
        return livePullResolution;
    }

    public void setLivePullResolution(String livePullResolution) {
        this.livePullResolution = livePullResolution;
    }

    public String getLiveApplicant() {
        return liveApplicant;
    }

    public void setLiveApplicant(String liveApplicant) {
        this.liveApplicant = liveApplicant;
    }

    public String getAuditing() {
        return auditing;
    }

    public void setAuditing(String auditing) {
        this.auditing = auditing;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getWatchNum() {
        return watchNum;
    }

    public void setWatchNum(int watchNum) {
        this.watchNum = watchNum;
    }

    public String getPayStstus() {
        return payStstus;
    }

    public void setPayStstus(String payStstus) {
        this.payStstus = payStstus;
    }

    public String getLivePullResolutionW() {
        return livePullResolutionW;
    }

    public void setLivePullResolutionW(String livePullResolutionW) {
        this.livePullResolutionW = livePullResolutionW;
    }

    public String getLivePullResolutionH() {
        return livePullResolutionH;
    }

    public void setLivePullResolutionH(String livePullResolutionH) {
        this.livePullResolutionH = livePullResolutionH;
    }
}
