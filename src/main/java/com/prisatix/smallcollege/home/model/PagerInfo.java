/*
 * Groups one paper's question name, question count, paper type and a list of PaperStatus entries.
 * toString prints all four values; the list part comes from the List's own toString, which calls
 * PaperStatus.toString on each element, so one call dumps every status.
 */
package com.prisatix.smallcollege.home.model;

import java.util.List;

import library.model.BaseModel;

public class PagerInfo extends BaseModel {
    private String questionName;
    private int questionCount;
    private List<PaperStatus> pagerStatuses;
    private int pagerType;

    public int getPagerType() {
        return pagerType;
    }

    public void setPagerType(int pagerType) {
        this.pagerType = pagerType;
    }

    public String getQuestionName() {
        return questionName;
    }

    public void setQuestionName(String questionName) {
        this.questionName = questionName;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    /**
     * Returns the stored list reference itself, so changes the caller makes to it show up in this
     * object; null until set.
     */
    public List<PaperStatus> getPagerStatuses() {
        return pagerStatuses;
    }

    public void setPagerStatuses(List<PaperStatus> pagerStatuses) {
        this.pagerStatuses = pagerStatuses;
    }

    @Override
    public String toString() {
        // A null list prints as "pagerStatuses=null", because string concatenation turns null into
        // the text "null".
        return "PagerInfo{" +
                "questionName='" + questionName + '\'' +
                ", questionCount=" + questionCount +
                ", pagerStatuses=" + pagerStatuses +
                ", pagerType=" + pagerType +
                '}';
    }
}
