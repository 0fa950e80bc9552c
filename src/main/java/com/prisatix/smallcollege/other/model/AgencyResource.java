/*
 * Model holding the agency's default exam code; it only stores and returns the value.
 */
package com.prisatix.smallcollege.other.model;

import library.model.BaseModel;

/**
 * 代理商资源：默认考试。
 */
public class AgencyResource extends BaseModel {
    private String examCode;

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }
}
