/*
 * Request body for tourist login, naming the device operating system and a device code, with
 * agency fields inherited from AgencyInfo. Both values are stored exactly as given, without
 * checks.
 */
package com.prisatix.smallcollege.mine.request;

import library.agency.AgencyInfo;

/**
 * 游客登录请求：设备系统和设备编号。
 */
public class DeviceSourceRequest extends AgencyInfo {
    private String sourceOs;
    private String sourceDeviceCode;

    public String getSourceOs() {
        return sourceOs;
    }

    public void setSourceOs(String sourceOs) {
        this.sourceOs = sourceOs;
    }

    public String getSourceDeviceCode() {
        return sourceDeviceCode;
    }

    public void setSourceDeviceCode(String sourceDeviceCode) {
        this.sourceDeviceCode = sourceDeviceCode;
    }
}
