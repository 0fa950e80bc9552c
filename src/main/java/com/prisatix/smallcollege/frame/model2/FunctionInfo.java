/*
 * Plain data model of one function entry, with six string fields and matching getters and setters;
 * UserViewModel declares a Gson type for a list of these.
 */
package com.prisatix.smallcollege.frame.model2;

import library.model.BaseModel;

public class FunctionInfo extends BaseModel {

    /**
     * Every field is a String with no default, so each getter returns null until its setter runs
     * or a parser fills it.
     */
    private String functionCode;
    private String authStatus;
    private String examCode;
    private String subjectCode;
    private String functionName;
    private String pageCode;

    public String getFunctionCode() {
        return functionCode;
    }

    public void setFunctionCode(String functionCode) {
        this.functionCode = functionCode;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getExamCode() {
        return examCode;
    }

    public void setExamCode(String examCode) {
        this.examCode = examCode;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    public String getFunctionName() {
        return functionName;
    }

    public void setFunctionName(String functionName) {
        this.functionName = functionName;
    }

    public String getPageCode() {
        return pageCode;
    }

    public void setPageCode(String pageCode) {
        this.pageCode = pageCode;
    }
}
