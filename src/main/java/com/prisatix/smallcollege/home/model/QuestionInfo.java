/*
 * One question-and-answer pair as two plain strings, each null until set; it has no link to
 * QuestionBean, which has its own question fields.
 */
package com.prisatix.smallcollege.home.model;

import library.model.BaseModel;

/**
 * 咨询页的问题和答案。
 */
public class QuestionInfo extends BaseModel {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
