/*
 * Small stand-in for the Hyphenate (EaseMob) IM SDK, written for this project from how the app calls
 * it. hyphenate-chat 3.9.2 is served, but EMClient.init loads its native libraries (libhyphenate.so
 * and others), which are built for Android (they need liblog.so and Bionic) and cannot load on the
 * JVM under Robolectric; no IM server is reachable here either.
 */
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

/** 一条消息：内容和附加的字符串属性（如昵称、头像） */
public class EMMessage {
    public enum ChatType { Chat, GroupChat, ChatRoom }

    public enum Status { CREATE, INPROGRESS, SUCCESS, FAIL }

    private final EMMessageBody body;
    private final Map<String, String> attributes = new HashMap<>();
    private ChatType chatType = ChatType.Chat;
    private Status status = Status.CREATE;
    private String to;

    /** 发给 to（用户或聊天室）的文字消息 */
    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage message = new EMMessage(new EMTextMessageBody(content));
        message.to = to;
        return message;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public String getTo() {
        return to;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public EMMessage(EMMessageBody body) {
        this.body = body;
    }

    public EMMessageBody getBody() {
        return body;
    }

    /**
     * Only String values can be stored in this stub; the real EMMessage also has setAttribute
     * overloads for int, long, boolean and JSON values.
     */
    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    /** 没有这个属性时抛 HyphenateException */
    public String getStringAttribute(String key) throws HyphenateException {
        String value = attributes.get(key);
        if (value == null) {
            throw new HyphenateException("attribute " + key + " not found");
        }
        return value;
    }
}
