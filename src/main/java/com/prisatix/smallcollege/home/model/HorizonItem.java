/*
 * One entry in a horizontal row: an id, a title and an image held as an int.
 */
package com.prisatix.smallcollege.home.model;

import library.model.BaseModel;

/**
 * 横向功能入口：id、标题和图标资源。
 */
public class HorizonItem extends BaseModel {
    private String id;
    private String title;
    /**
     * An int despite the name, so no URL string fits here; it is 0 when unset.
     */
    private int imgUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(int imgUrl) {
        this.imgUrl = imgUrl;
    }
}
