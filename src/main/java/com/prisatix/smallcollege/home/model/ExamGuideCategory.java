/*
 * One guide category with its sequence number and display name, plus a select flag; none of the
 * setters check or link the values.
 */
package com.prisatix.smallcollege.home.model;

import library.model.BaseModel;

/**
 * 考试指南分类。
 */
public class ExamGuideCategory extends BaseModel {
    private String sequenceNbr;
    private String typeName;
    /**
     * Starts false; nothing here clears other categories when one is set, so keeping a single
     * selection is up to the caller.
     */
    private boolean select;

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public void setSequenceNbr(String sequenceNbr) {
        this.sequenceNbr = sequenceNbr;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
