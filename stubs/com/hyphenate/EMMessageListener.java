/*
 * Small stand-in for the Hyphenate (EaseMob) IM SDK, written for this project from how the app calls
 * it. hyphenate-chat 3.9.2 is served, but EMClient.init loads its native libraries (libhyphenate.so
 * and others), which are built for Android (they need liblog.so and Bionic) and cannot load on the
 * JVM under Robolectric; no IM server is reachable here either.
 */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/** 消息事件 */
public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    void onMessageRecalled(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
