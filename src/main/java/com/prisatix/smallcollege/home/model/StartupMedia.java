/*
 * Two strings describe the launch media; mediaType is free text with no set of allowed values
 * here, so whoever shows it decides how to treat an unknown type.
 */
package com.prisatix.smallcollege.home.model;

import library.model.BaseModel;

/**
 * 启动页媒体：类型和地址。
 */
public class StartupMedia extends BaseModel {
    private String mediaType;
    private String mediaUrl;

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }
}
