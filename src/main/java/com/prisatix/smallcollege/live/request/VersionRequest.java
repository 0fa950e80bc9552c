/*
 * Carries the app's version code as text for the version check, inside an AgencyInfo so it can
 * serve as a request bean.
 */
package com.prisatix.smallcollege.live.request;

import library.agency.AgencyInfo;

/**
 * 版本检查请求。
 */
public class VersionRequest extends AgencyInfo {
    private String versionCode;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
