/*
 * Small stand-in for the RichText library (com.zzhoujay.richtext), written for this project from
 * how the app calls it; the library is not served from Maven Central.
 */
package com.zzhoujay.richtext.callback;

/**
 * 文字已显示且所有图片都已加载结束（成功或失败）后回调一次。
 */
public interface Callback {

    /** imageLoadDone：全部图片都加载成功（没有图片时也为 true） */
    void done(boolean imageLoadDone);
}
