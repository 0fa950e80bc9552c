package com.prisatix.smallcollege.mine.model;

import library.model.BaseModel;

/**
 * 消息列表项（pushMsgList）。
 */
public class MsgItem extends BaseModel {
}
