/*
 * One question as the server sends it, plus state the app edits while the user works on it: text,
 * options, answer and analysis are strings, while the collect flag, status and font size are ints.
 * Every field has a plain getter and setter, so the object is edited in place, and a change shows
 * wherever the same instance is held. Its codes (questionCode, typeCode, labelCode, bigCode,
 * nodeId, nodeType, sourceDatabase) and status have matching fields in ProblemRequestBean, so they
 * can be copied across one by one.
 */
package com.prisatix.smallcollege.home.model;

import library.model.BaseModel;

/**
 * 一道试题；textSize 为本地字号设置，iscollect 为 1 表示已收藏。
 */
public class QuestionBean extends BaseModel {
    private String sequenceNbr;
    private String questionCode;
    private String typeCode;
    private String title;
    private String bigTitle;
    private String bigCode;
    private String description;
    /**
     * Options stay as one raw string; splitting them into separate choices is left to whoever
     * reads this field.
     */
    private String selectItem;
    private String answer;
    private String analyzeText;
    /**
     * Spelled diffcultyLevel; the accessors use the same spelling, so the property name follows
     * it.
     */
    private String diffcultyLevel;
    private String accuracy;
    /**
     * A string, not a boolean or int, so a check against it compares text.
     */
    private String done;
    private String labelCode;
    private String nodeId;
    private String nodeType;
    private String sourceDatabase;
    /**
     * An int flag; it is 0 when never set, and no value other than 1 is given a meaning here.
     */
    private int iscollect;
    /**
     * An int with no values defined here; ProblemRequestBean has a status field of the same type.
     */
    private int status;
    /**
     * It is 0 when never set, so a view that applies it needs a fallback for that case.
     */
    private int textSize;

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public void setSequenceNbr(String sequenceNbr) {
        this.sequenceNbr = sequenceNbr;
    }

    public String getQuestionCode() {
        return questionCode;
    }

    public void setQuestionCode(String questionCode) {
        this.questionCode = questionCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBigTitle() {
        return bigTitle;
    }

    public void setBigTitle(String bigTitle) {
        this.bigTitle = bigTitle;
    }

    public String getBigCode() {
        return bigCode;
    }

    public void setBigCode(String bigCode) {
        this.bigCode = bigCode;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(String selectItem) {
        this.selectItem = selectItem;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnalyzeText() {
        return analyzeText;
    }

    public void setAnalyzeText(String analyzeText) {
        this.analyzeText = analyzeText;
    }

    public String getDiffcultyLevel() {
        return diffcultyLevel;
    }

    public void setDiffcultyLevel(String diffcultyLevel) {
        this.diffcultyLevel = diffcultyLevel;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getDone() {
        return done;
    }

    public void setDone(String done) {
        this.done = done;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public void setLabelCode(String labelCode) {
        this.labelCode = labelCode;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getNodeType() {
        return nodeType;
    }

    public void setNodeType(String nodeType) {
        this.nodeType = nodeType;
    }

    public String getSourceDatabase() {
        return sourceDatabase;
    }

    public void setSourceDatabase(String sourceDatabase) {
        this.sourceDatabase = sourceDatabase;
    }

    public int getIscollect() {
        return iscollect;
    }

    public void setIscollect(int iscollect) {
        this.iscollect = iscollect;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
