/*
 * News category model holding the id of the parent it links to.
 */
package com.prisatix.smallcollege.news.model;

import library.model.BaseModel;

/**
 * 资讯大类。
 */
public class NewsCategory extends BaseModel {
    private String parentId;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
