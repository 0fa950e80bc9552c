/*
 * Holds what the server returns for an update check: the newest version, where to get it and the
 * tips to show. All of it is set and read through plain accessors, with no checks.
 */
package com.prisatix.smallcollege.frame.model2;

import library.model.BaseModel;

/**
 * 服务端版本信息；appForce 为 1 时强制更新。
 */
public class UpdateInfo extends BaseModel {
    private String appVersion;
    private String downloadUrl;
    private String updateTips;
    /**
     * An int flag, not a boolean; it stays 0 when never set, so it does not read as forced.
     */
    private int appForce;

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getUpdateTips() {
        return updateTips;
    }

    public void setUpdateTips(String updateTips) {
        this.updateTips = updateTips;
    }

    public int getAppForce() {
        return appForce;
    }

    public void setAppForce(int appForce) {
        this.appForce = appForce;
    }
}
