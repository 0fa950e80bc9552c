/*
 * Nested types hold one chat record: the outer object has a ChatRecord, its Payload has the sender
 * Ext and a list of Body, and each Body has the text. Reading a message is a chain such as
 * getChatRecor().getPayload().getBodies().get(0).getMsg(). Any link can be null or the list empty,
 * so each step needs a check.
 */
package com.prisatix.smallcollege.live.bean;

import java.util.List;

import library.model.BaseModel;

/**
 * 直播聊天记录：chatRecor.payload 中有发送者信息(ext)和消息体(bodies)。
 */
public class ChatMessage extends BaseModel {
    /**
     * The field name is chatRecor as it stands, and the accessor names follow it.
     */
    private ChatRecord chatRecor;

    public ChatRecord getChatRecor() {
        return chatRecor;
    }

    public void setChatRecor(ChatRecord chatRecor) {
        this.chatRecor = chatRecor;
    }

    /**
     * 一条聊天记录。
     */
    public static class ChatRecord extends BaseModel {
        private Payload payload;

        public Payload getPayload() {
            return payload;
        }

        public void setPayload(Payload payload) {
            this.payload = payload;
        }
    }

    /**
     * 消息内容。
     */
    public static class Payload extends BaseModel {
        private Ext ext;
        /**
         * The list is kept as set; an empty list leaves nothing for get(0).
         */
        private List<Body> bodies;

        public Ext getExt() {
            return ext;
        }

        public void setExt(Ext ext) {
            this.ext = ext;
        }

        public List<Body> getBodies() {
            return bodies;
        }

        public void setBodies(List<Body> bodies) {
            this.bodies = bodies;
        }
    }

    /**
     * 发送者信息。
     */
    public static class Ext extends BaseModel {
        /**
         * Same three names, roleType, nickName and avatar, that LiveRoomVModel.sendMessage sets as
         * attributes on outgoing messages.
         */
        private String roleType;
        private String nickName;
        private String avatar;

        public String getRoleType() {
            return roleType;
        }

        public void setRoleType(String roleType) {
            this.roleType = roleType;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * 消息体。
     */
    public static class Body extends BaseModel {
        private String msg;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
