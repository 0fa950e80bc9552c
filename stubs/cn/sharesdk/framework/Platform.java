/*
 * Small stand-in for ShareSDK (cn.sharesdk), written for this project from how the app calls it.
 * ShareSDK is not served from Maven Central and its share service cannot be reached here: a
 * share is answered as an unreachable platform would answer it, never with a success.
 */
package cn.sharesdk.framework;

/**
 * 一个分享平台，以名字区分（如 Wechat、QQ）。
 */
public class Platform {
    /** 分享动作 */
    public static final int ACTION_SHARE = 9;

    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
