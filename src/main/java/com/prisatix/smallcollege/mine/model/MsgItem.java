/*
 * Plain message record; MsgListAdapter reads its title, content and sendTime and shows them
 * unchanged, and nothing here formats or checks them.
 */
package com.prisatix.smallcollege.mine.model;

import library.model.BaseModel;

/**
 * 消息列表项（pushMsgList）。
 */
public class MsgItem extends BaseModel {
    private String title;
    private String content;
    private String sendTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }
}
