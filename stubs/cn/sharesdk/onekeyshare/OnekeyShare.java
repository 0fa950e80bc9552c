/*
 * Small stand-in for ShareSDK (cn.sharesdk), written for this project from how the app calls it.
 * ShareSDK is not served from Maven Central and its share service cannot be reached here: a
 * share is answered as an unreachable platform would answer it, never with a success.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 一键分享：收集分享内容和目标平台，show 时发出分享。这里没有可达的分享服务，
 * 所以 show 总是在主线程上以 onError 回答（平台不可用），不会报告没有发生的成功。
 */
public class OnekeyShare {
    /**
     * The setters only record values that nothing reads; real OnekeyShare sends them with the
     * share.
     */
    private final HashMap<String, Object> params = new HashMap<>();
    private final List<String> hiddenPlatforms = new ArrayList<>();
    private String platform;
    private boolean silent;
    private boolean dialogMode;
    private boolean disableSSO;
    private PlatformActionListener callback;

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    /** 直接分享到这个平台；不设时由用户在平台列表中选 */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setDialogMode(boolean dialogMode) {
        this.dialogMode = dialogMode;
    }

    public void disableSSOWhenAuthorize() {
        this.disableSSO = true;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /** 平台列表中不显示这些平台 */
    public void addHiddenPlatform(String platformName) {
        hiddenPlatforms.add(platformName);
    }

    public void show(Context context) {
        final PlatformActionListener listener = callback;
        // Without a callback the stub does nothing, whereas real OnekeyShare still opens its share
        // panel.
        if (listener == null) {
            return;
        }
        // Without setPlatform, the error carries a Platform named null instead of a platform the
        // user chose.
        final Platform target = new Platform(platform);
        final Throwable error = new IllegalStateException("share platform " + platform
                + " is not available: no ShareSDK service in this build");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(target, Platform.ACTION_SHARE, error);
            }
        });
    }
}
