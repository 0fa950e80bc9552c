/*
 * Adds province, city and exam code to the fields inherited from AgencyInfo. All three are plain
 * strings that stay null until set.
 */
package com.prisatix.smallcollege.frame.model;

import library.agency.AgencyInfo;

/**
 * 发现页资讯首页请求：按省、市和考试查询。
 */
public class NewsIndexRequest extends AgencyInfo {
    private String province;
    private String city;
    private String examCode;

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

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }
}
