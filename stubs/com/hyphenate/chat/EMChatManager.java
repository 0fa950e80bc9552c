/*
 * Small stand-in for the Hyphenate (EaseMob) IM SDK, written for this project from how the app calls
 * it. hyphenate-chat 3.9.2 is served, but EMClient.init loads its native libraries (libhyphenate.so
 * and others), which are built for Android (they need liblog.so and Bionic) and cannot load on the
 * JVM under Robolectric; no IM server is reachable here either.
 */
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.List;

/** 消息收发。没有可达的 IM 服务器：发出的消息标为失败，也不会收到消息 */
public class EMChatManager {
    private final List<EMMessageListener> listeners = new ArrayList<>();

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public void sendMessage(EMMessage message) {
        // Status is set to FAIL at once, on the calling thread; the real SDK sends the message in
        // the background and sets SUCCESS or FAIL later.
        message.setStatus(EMMessage.Status.FAIL);
    }
}
