/*
 * Holds one address entry as strings: the receiver's name and phone, province, city, region,
 * street detail, a sequenceNbr and a default flag. Every accessor is a plain get/set with no
 * validation or formatting.
 */
package com.prisatix.smallcollege.frame.model2;

import library.model.BaseModel;

/**
 * 收货地址列表项；isDefault 为服务端的默认地址标志。
 */
public class AddrItem extends BaseModel {
    private String sequenceNbr;
    /**
     * Accessor names follow this field spelling, so renaming the field also changes the public
     * getter and setter names.
     */
    private String recieverName;
    private String recieverPhone;
    private String province;
    private String city;
    private String region;
    private String addrDetail;
    /**
     * A String rather than a boolean, so callers must compare its text themselves; no value is
     * interpreted in this class.
     */
    private String isDefault;

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public void setSequenceNbr(String sequenceNbr) {
        this.sequenceNbr = sequenceNbr;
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

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
}
