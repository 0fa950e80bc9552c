/*
 * Request body for feedback, holding the text the user typed; FeedBackVModel fills it and posts
 * it.
 */
package com.prisatix.smallcollege.mine.request;

import library.agency.AgencyInfo;

/**
 * 意见反馈请求。
 */
public class FeedBackRequest extends AgencyInfo {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
