/*
 * Request body for collecting a news item: the collect type, the user's login id and the news id,
 * with agency fields inherited from AgencyInfo. All three are plain strings with no checks, so
 * whoever builds the request must fill them.
 */
package com.prisatix.smallcollege.mine.request;

import library.agency.AgencyInfo;

/**
 * 收藏资讯请求。
 */
public class CollectNewsRequest extends AgencyInfo {
    private String collectNewsType;
    private String loginId;
    private String newsId;

    public String getCollectNewsType() {
        return collectNewsType;
    }

    public void setCollectNewsType(String collectNewsType) {
        this.collectNewsType = collectNewsType;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }
}
