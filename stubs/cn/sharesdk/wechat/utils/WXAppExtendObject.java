/*
 * Small stand-in for ShareSDK (cn.sharesdk), written for this project from how the app calls it.
 * ShareSDK is not served from Maven Central and its share service cannot be reached here: a
 * share is answered as an unreachable platform would answer it, never with a success.
 */
package cn.sharesdk.wechat.utils;

/** 微信消息中的 App 扩展内容 */
public class WXAppExtendObject implements WXMediaMessage.IMediaObject {
    public String extInfo;
}
