/*
 * Small stand-in for the Hyphenate (EaseMob) IM SDK, written for this project from how the app calls
 * it. hyphenate-chat 3.9.2 is served, but EMClient.init loads its native libraries (libhyphenate.so
 * and others), which are built for Android (they need liblog.so and Bionic) and cannot load on the
 * JVM under Robolectric; no IM server is reachable here either.
 */
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;

/** 聊天室。没有可达的 IM 服务器，加入总是失败 */
public class EMChatRoomManager {

    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        callback.onError(EMError.SERVER_NOT_REACHABLE, "IM server not reachable");
    }

    /**
     * Does nothing in this stub; the real SDK asks the server to remove the user from the room.
     */
    public void leaveChatRoom(String roomId) {
    }
}
