/*
 * Records the state of one question within a paper: its type and question codes, an int status,
 * its position, a testMode and whether it is the current question. It implements Serializable
 * directly and does not extend BaseModel; toString prints all six fields.
 */
package com.prisatix.smallcollege.home.model;

import java.io.Serializable;

public class PaperStatus implements Serializable {
    private String typeCode;
    private int status;
    /**
     * Defaults to 0 when never set, the same value as a real first position, so 0 alone does not
     * show that it was assigned.
     */
    private int position;
    private int testMode;
    private boolean isCurrentQuestin;
    private String questionCode;

    public String getQuestionCode() {
        return questionCode;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    public int getTestMode() {
        return testMode;
    }

    public void setTestMode(int testMode) {
        this.testMode = testMode;
    }

    public boolean isCurrentQuestin() {
        return isCurrentQuestin;
    }

    /**
     * The parameter name differs from the field's name, so the assignment needs no this.
     */
    public void setCurrentQuestin(boolean currentQuestin) {
        isCurrentQuestin = currentQuestin;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "PaperStatus{" +
                "typeCode='" + typeCode + '\'' +
                ", status=" + status +
                ", position=" + position +
                ", testMode=" + testMode +
                ", isCurrentQuestin=" + isCurrentQuestin +
                ", questionCode='" + questionCode + '\'' +
                '}';
    }
}
