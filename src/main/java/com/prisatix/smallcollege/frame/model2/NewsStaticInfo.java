/*
 * Groups the carousel entries and the list of NewsParentItem categories into one object. The
 * uppercase field names carry over into the accessor names, such as getCAROUSEL_FIGURE.
 */
package com.prisatix.smallcollege.frame.model2;

import java.util.List;

import library.model.BaseModel;

/**
 * 资讯首页数据；字段名与 JSON 键一致。
 */
public class NewsStaticInfo extends BaseModel {
    /**
     * Either list is null until set.
     */
    private List<CarouselItem> CAROUSEL_FIGURE;
    private List<NewsParentItem> NEWS_ITEM_ID_LIST;

    public List<CarouselItem> getCAROUSEL_FIGURE() {
        return CAROUSEL_FIGURE;
    }

    public void setCAROUSEL_FIGURE(List<CarouselItem> CAROUSEL_FIGURE) {
        this.CAROUSEL_FIGURE = CAROUSEL_FIGURE;
    }

    public List<NewsParentItem> getNEWS_ITEM_ID_LIST() {
        return NEWS_ITEM_ID_LIST;
    }

    public void setNEWS_ITEM_ID_LIST(List<NewsParentItem> NEWS_ITEM_ID_LIST) {
        this.NEWS_ITEM_ID_LIST = NEWS_ITEM_ID_LIST;
    }

    /**
     * 资讯大类：名称和编号。
     */
    public static class NewsParentItem extends BaseModel {
        private String parentId;
        private String parentName;

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getParentName() {
            return parentName;
        }

        public void setParentName(String parentName) {
            this.parentName = parentName;
        }
    }
}
