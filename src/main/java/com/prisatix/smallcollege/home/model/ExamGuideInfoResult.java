/*
 * Nests the content one level down: the item list sits in infomation.messageList, so readers call
 * getInfomation().getMessageList(), and either step returns null when it was never set.
 */
package com.prisatix.smallcollege.home.model;

import java.util.List;

import library.model.BaseModel;

/**
 * 考试指南详情：infomation 中带消息列表。
 */
public class ExamGuideInfoResult extends BaseModel {
    private String sequenceNbr;
    /**
     * Spelled infomation as in the accessors; renaming it changes the property name the getters
     * and setters expose.
     */
    private String infomationId;
    private Infomation infomation;

    public String getSequenceNbr() {
        return sequenceNbr;
    }

    public void setSequenceNbr(String sequenceNbr) {
        this.sequenceNbr = sequenceNbr;
    }

    public String getInfomationId() {
        return infomationId;
    }

    public void setInfomationId(String infomationId) {
        this.infomationId = infomationId;
    }

    public Infomation getInfomation() {
        return infomation;
    }

    public void setInfomation(Infomation infomation) {
        this.infomation = infomation;
    }

    /**
     * 指南内容。
     */
    public static class Infomation extends BaseModel {
        /**
         * Elements are ItemModel from the same package; the setter stores the list it is given,
         * not a copy.
         */
        private List<ItemModel> messageList;

        public List<ItemModel> getMessageList() {
            return messageList;
        }

        public void setMessageList(List<ItemModel> messageList) {
            this.messageList = messageList;
        }
    }
}
