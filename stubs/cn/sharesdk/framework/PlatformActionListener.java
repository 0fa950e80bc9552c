/*
 * Small stand-in for ShareSDK (cn.sharesdk), written for this project from how the app calls it.
 * ShareSDK is not served from Maven Central and its share service cannot be reached here: a
 * share is answered as an unreachable platform would answer it, never with a success.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

/** 分享结果回调 */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
