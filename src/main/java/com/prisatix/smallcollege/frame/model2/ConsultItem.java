/*
 * Holds one news entry as strings: a sequenceNbr, title, page address, two image addresses, a
 * date, a read count and a collect value. No date or number is parsed here.
 */
package com.prisatix.smallcollege.frame.model2;

import library.model.BaseModel;

/**
 * 资讯列表项；showTip 只在本地使用。
 */
public class ConsultItem extends BaseModel {
    private String sequenceNbr;
    private String infoTitle;
    private String infoUrl;
    private String imgUrl;
    private String topNewsImg;
    private String recDate;
    /**
     * Kept as text, so any arithmetic or sorting on these values has to parse them first.
     */
    private String readNumber;
    private String collect;
    /**
     * Defaults to false, and nothing else in this class sets or reads it.
     */
    private boolean showTip;

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public void setSequenceNbr(String sequenceNbr) {
        this.sequenceNbr = sequenceNbr;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public void setInfoTitle(String infoTitle) {
        this.infoTitle = infoTitle;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public void setInfoUrl(String infoUrl) {
        this.infoUrl = infoUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTopNewsImg() {
        return topNewsImg;
    }

    public void setTopNewsImg(String topNewsImg) {
        this.topNewsImg = topNewsImg;
    }

    public String getRecDate() {
        return recDate;
    }

    public void setRecDate(String recDate) {
        this.recDate = recDate;
    }

    public String getReadNumber() {
        return readNumber;
    }

    public void setReadNumber(String readNumber) {
        this.readNumber = readNumber;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public boolean isShowTip() {
        return showTip;
    }

    public void setShowTip(boolean showTip) {
        this.showTip = showTip;
    }
}
