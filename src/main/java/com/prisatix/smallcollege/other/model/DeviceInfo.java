/*
 * Device report body sent at start, holding the device type alongside the agency fields from
 * AgencyInfo.
 */
package com.prisatix.smallcollege.other.model;

import library.agency.AgencyInfo;

/**
 * 设备信息（启动时上报）。
 */
public class DeviceInfo extends AgencyInfo {
    private String deviceType;

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
