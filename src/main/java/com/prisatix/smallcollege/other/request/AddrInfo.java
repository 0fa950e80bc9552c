/*
 * Carries the fields of one add-or-edit address request in a mutable holder. A caller fills it
 * through the setters and passes the object on. Every getter returns the last value set, or null
 * if its setter never ran. It extends AgencyInfo, so whatever that base class holds travels along
 * with these fields.
 */
package com.prisatix.smallcollege.other.request;

import library.agency.AgencyInfo;

/**
 * 新增/修改收货地址请求。
 */
public class AddrInfo extends AgencyInfo {
    /**
     * Stays null until setSequenceNbr is called; the class itself never fills or checks it.
     */
    private String sequenceNbr;
    private String userId;
    private String recUserId;
    /**
     * The receiver name and phone are stored exactly as given, with no trimming, format check or
     * null check here.
     */
    private String recieverName;
    private String recieverPhone;
    /**
     * Province, city, region and addrDetail are four separate strings; the class does not join
     * them into one address or check that they agree.
     */
    private String province;
    private String city;
    private String region;
    private String addrDetail;

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public void setSequenceNbr(String sequenceNbr) {
        this.sequenceNbr = sequenceNbr;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRecUserId() {
        return recUserId;
    }

    public void setRecUserId(String recUserId) {
        this.recUserId = recUserId;
    }

    public String getRecieverName() {
        return recieverName;
    }

    public void setRecieverName(String recieverName) {
        this.recieverName = recieverName;
    }

    public String getRecieverPhone() {
        return recieverPhone;
    }

    public void setRecieverPhone(String recieverPhone) {
        this.recieverPhone = recieverPhone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public void setAddrDetail(String addrDetail) {
        this.addrDetail = addrDetail;
    }
}
