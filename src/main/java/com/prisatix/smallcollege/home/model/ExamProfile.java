/*
 * Gathers the values describing one user's exam setup in a single object: user and sex, the chosen
 * exam, industry and subject by code and name, agency and product names, device details such as
 * sdk, phoneName and currentVersion, and a location from province down to latitude and longitude.
 * It extends AgencyInfo, so it can be passed wherever an AgencyInfo is expected. Each of the
 * seventeen fields is a String with a plain getter and setter and no checks, so any of them may be
 * null or empty.
 */
package com.prisatix.smallcollege.home.model;

import library.agency.AgencyInfo;

public class ExamProfile extends AgencyInfo{
    private String sex;
    private String userId;
    private String examCode;
    private String sdk;
    /**
     * Kept as text, so compareTo orders versions by characters: "1.10" sorts before "1.9".
     */
    private String currentVersion;
    private String industryCode;
    private String phoneName;
    private String subjectName;
    private String subjectCode;
    /**
     * Province, city and district are independent fields; nothing here keeps them consistent with
     * each other or with the coordinates.
     */
    private String province;
    private String city;
    private String district;
    /**
     * Coordinates are text: Double.parseDouble on "39.9" gives 39.9, but null throws
     * NullPointerException and an empty string throws NumberFormatException, so check the value
     * before parsing.
     */
    private String latitude;
    private String longitude;
    private String agencyName;
    private String productName;
    private String examName;
    public String getSdk() {
        return sdk;
    }

    public void setSdk(String sdk) {
        this.sdk = sdk;
    }

    public String getPhoneName() {
        return phoneName;
    }
    public void setPhoneName(String phoneName) {
        this.phoneName = phoneName;
    }
    public String getIndustryCode() {
        return industryCode;
    }
    public void setIndustryCode(String industryCode) {
        this.industryCode = industryCode;
    }
    public String getSex() {
        return sex;
    }
    public void setSex(String sex) {
        this.sex = sex;
    }
    public String getExamCode() {
        return examCode;
    }
    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }
    public String getProvince() {
        return province;
    }
    public void setProvince(String province) {
        this.province = province;
    }
    public String getProductName() {
        return productName;
    }
    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }
}
