/*
 * One question type in a paper: its name and title strings, how many questions it has and their
 * combined score.
 */
package com.prisatix.smallcollege.home.model;

import library.model.BaseModel;

/**
 * 试卷中的一种题型：题数和总分。
 */
public class PagerQuestionType extends BaseModel {
    private String questionTypeName;
    private String questionTypeTitle;
    private int questionCount;
    /**
     * A double, so totals such as 30.0 for 20 questions at 1.5 each fit; no per-question score is
     * stored, and sumScore divided by questionCount gives Infinity or NaN when the count is 0.
     */
    private double sumScore;

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public String getQuestionTypeTitle() {
        return questionTypeTitle;
    }

    public void setQuestionTypeTitle(String questionTypeTitle) {
        this.questionTypeTitle = questionTypeTitle;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public double getSumScore() {
        return sumScore;
    }

    public void setSumScore(double sumScore) {
        this.sumScore = sumScore;
    }
}
