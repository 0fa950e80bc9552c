/*
 * Small stand-in for the Hyphenate (EaseMob) IM SDK, written for this project from how the app calls
 * it. hyphenate-chat 3.9.2 is served, but EMClient.init loads its native libraries (libhyphenate.so
 * and others), which are built for Android (they need liblog.so and Bionic) and cannot load on the
 * JVM under Robolectric; no IM server is reachable here either.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.util.Log;

import com.hyphenate.EMCallBack;

/**
 * IM 客户端。没有可达的 IM 服务器，这里从不登录：自动登录不会发生，logout 只是确认本地没有登录状态。
 */
public class EMClient {
    private static final String TAG = "EMClient";
    private static EMClient instance;

    private Context context;
    private EMOptions options;
    private boolean debugMode;
    private boolean loggedIn;
    private final EMChatManager chatManager = new EMChatManager();
    private final EMChatRoomManager chatroomManager = new EMChatRoomManager();

    public static synchronized EMClient getInstance() {
        if (instance == null) {
            instance = new EMClient();
        }
        return instance;
    }

    /**
     * Only stores the context and options; the real init starts the SDK's native client, and with
     * auto-login on it also resumes the last account.
     */
    public void init(Context context, EMOptions options) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.options = options;
        if (debugMode && options.isAutoLogin()) {
            Log.d(TAG, "init: no IM server available, no saved login to resume");
        }
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatroomManager;
    }

    /** 登录。没有可达的 IM 服务器，总是回调失败 */
    public void login(String userName, String password, EMCallBack callback) {
        callback.onError(com.hyphenate.EMError.SERVER_NOT_REACHABLE, "IM server not reachable");
    }

    /** 退出登录；unbindToken 为 true 时同时解除推送绑定（从未绑定过） */
    public void logout(boolean unbindToken, EMCallBack callback) {
        loggedIn = false;
        if (debugMode) {
            Log.d(TAG, "logout(" + unbindToken + "): not logged in");
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
