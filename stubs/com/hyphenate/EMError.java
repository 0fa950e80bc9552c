/*
 * Small stand-in for the Hyphenate (EaseMob) IM SDK, written for this project from how the app calls
 * it. hyphenate-chat 3.9.2 is served, but EMClient.init loads its native libraries (libhyphenate.so
 * and others), which are built for Android (they need liblog.so and Bionic) and cannot load on the
 * JVM under Robolectric; no IM server is reachable here either.
 */
package com.hyphenate;

/** 错误码 */
public class EMError {
    public static final int USER_ALREADY_LOGIN = 200;
    public static final int SERVER_NOT_REACHABLE = 300;
}
