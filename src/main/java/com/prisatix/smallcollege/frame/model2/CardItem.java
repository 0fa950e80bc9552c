/*
 * Describes one card with a type string, a remote image address and an int fallback.
 */
package com.prisatix.smallcollege.frame.model2;

import library.model.BaseModel;

/**
 * 题库首页卡片：卡片类型、网络图片地址和默认图片资源。
 */
public class CardItem extends BaseModel {
    private String cardType;
    private String url;
    /**
     * An int, unlike url, and 0 when unset; nothing here chooses between url and this value.
     */
    private int defaltUrl;

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getDefaltUrl() {
        return defaltUrl;
    }

    public void setDefaltUrl(int defaltUrl) {
        this.defaltUrl = defaltUrl;
    }
}
