/*
 * Holds one live or recorded lesson as a plain bean: teacher name and detail, play address, stream
 * id, sequence number, record name and detail, an integer fee, an integer purchase count and one
 * free text field. Each getter and setter reads or writes its own field directly, with no checks
 * or conversion. Values stay null or zero until they are set.
 */
package com.prisatix.smallcollege.study.order;

import library.model.BaseModel;

public class LiveRecordInfo extends BaseModel {

    private String liveTeacherDetail;
    private String liveTeacherName;
    private String recordPlayUrl;

    private String liveStreamId;
    private String sequenceNbr;
    private String recordName;
    private String recordDetail;
    /**
     * recordFee and buyNum are primitives, so an unset value reads as 0 rather than null, unlike
     * the String fields.
     */
    private int recordFee;
    private int buyNum;


    /**
     * infomation is stored and returned unchanged, and no method in this class reads it.
     */
    private String infomation;


    public String getLiveStreamId() {
        return liveStreamId;
    }

    public void setLiveStreamId(String liveStreamId) {
        this.liveStreamId = liveStreamId;
    }

    public String getLiveTeacherDetail() {
        return liveTeacherDetail;
    }

    public void setLiveTeacherDetail(String liveTeacherDetail) {
        this.liveTeacherDetail = liveTeacherDetail;
    }

    public String getLiveTeacherName() {
        return liveTeacherName;
    }

    public void setLiveTeacherName(String liveTeacherName) {
        this.liveTeacherName = liveTeacherName;
    }

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public void setSequenceNbr(String sequenceNbr) {
        this.sequenceNbr = sequenceNbr;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public String getRecordDetail() {
        return recordDetail;
    }

    public void setRecordDetail(String recordDetail) {
        this.recordDetail = recordDetail;
    }

    public int getRecordFee() {
        return recordFee;
    }

    public void setRecordFee(int recordFee) {
        this.recordFee = recordFee;
    }

    public String getRecordPlayUrl() {
        return recordPlayUrl;
    }

    public void setRecordPlayUrl(String recordPlayUrl) {
        this.recordPlayUrl = recordPlayUrl;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getInfomation() {
        return infomation;
    }

    public void setInfomation(String infomation) {
        this.infomation = infomation;
    }
}
