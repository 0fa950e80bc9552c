/*
 * Holds one carousel entry: a sequenceNbr, a media address, a target address and the agency code
 * it came from. All four are strings, stored and returned without checks.
 */
package com.prisatix.smallcollege.frame.model2;

import library.model.BaseModel;

/**
 * 轮播图/广告项。
 */
public class CarouselItem extends BaseModel {
    private String sequenceNbr;
    private String mediaUrl;
    private String adUrl;
    private String fromAgencyCode;

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public void setSequenceNbr(String sequenceNbr) {
        this.sequenceNbr = sequenceNbr;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getFromAgencyCode() {
        return fromAgencyCode;
    }

    public void setFromAgencyCode(String fromAgencyCode) {
        this.fromAgencyCode = fromAgencyCode;
    }
}
