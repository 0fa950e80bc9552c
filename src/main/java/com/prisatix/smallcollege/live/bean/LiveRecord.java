/*
 * Describes one recorded session offered for playback as a plain data object: name, cover and play
 * addresses, application window, fee, sales and purchase counts, watch limit, pay status and a
 * selection flag. Each field has a direct getter and setter with no checks.
 */
package com.prisatix.smallcollege.live.bean;

import library.model.BaseModel;

public class LiveRecord extends BaseModel {
    /**
     * The stream id is stored as an opaque string, under the same field name the live beans use.
     */
    private String liveStreamId;
    private String recordName;
    private String recordCoverUrl;
    private String applyStartTime;
    private String applyEndTime;
    /**
     * The fee and all counts are ints that read as 0 until set.
     */
    private int recordFee;
    private String recordPlayUrl;
    private int salesVolume;
    private int buyNum;
    private int watchLimit;
    private int payStatus;
    /**
     * The selection flag defaults to false, and its accessors isSelect and setSelect expose it as
     * a bean property named select.
     */
    private boolean isSelect;
    private String sequenceNbr;

    /**
     * Watch limit here is an int, matching LiveItem but not the String in LiveDetail.
     */
    public int getWatchLimit() {
        return watchLimit;
    }

    public void setWatchLimit(int watchLimit) {
        this.watchLimit = watchLimit;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public void setSequenceNbr(String sequenceNbr) {
        this.sequenceNbr = sequenceNbr;
    }

    public String getLiveStreamId() {
        return liveStreamId;
    }

    public void setLiveStreamId(String liveStreamId) {
        this.liveStreamId = liveStreamId;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public String getRecordCoverUrl() {
        return recordCoverUrl;
    }

    public void setRecordCoverUrl(String recordCoverUrl) {
        this.recordCoverUrl = recordCoverUrl;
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

    public int getRecordFee() {
        return recordFee;
    }

    public void setRecordFee(int recordFee) {
        this.recordFee = recordFee;
    }

    /**
     * Returns the play address as stored, with no URL checks.
     */
    public String getRecordPlayUrl() {
        return recordPlayUrl;
    }

    public void setRecordPlayUrl(String recordPlayUrl) {
        this.recordPlayUrl = recordPlayUrl;
    }

    public int getSalesVolume() {
        return salesVolume;
    }

    public void setSalesVolume(int salesVolume) {
        this.salesVolume = salesVolume;
    }

    /**
     * Pay status is an int here, unlike the payStstus String in LiveDetail.
     */
    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }
}
