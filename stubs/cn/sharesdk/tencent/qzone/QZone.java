/*
 * Small stand-in for ShareSDK (cn.sharesdk), written for this project from how the app calls it.
 * ShareSDK is not served from Maven Central and its share service cannot be reached here: a
 * share is answered as an unreachable platform would answer it, never with a success.
 */
package cn.sharesdk.tencent.qzone;

/** 分享平台 QZone */
public class QZone {
    public static final String NAME = "QZone";
}
