/*
 * An upcoming live with its id, name and start time; applyStartTime is a string, so sorting or
 * comparing times needs a parse, and its format is not fixed here.
 */
package com.prisatix.smallcollege.live.bean;

import library.model.BaseModel;

/**
 * 即将开始的直播。
 */
public class LiveTimeItem extends BaseModel {
    private String sequenceNbr;
    private String liveName;
    private String applyStartTime;

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public void setSequenceNbr(String sequenceNbr) {
        this.sequenceNbr = sequenceNbr;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }

    public String getApplyStartTime() {
        return applyStartTime;
    }

    public void setApplyStartTime(String applyStartTime) {
        this.applyStartTime = applyStartTime;
    }
}
