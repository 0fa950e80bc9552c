/*
 * Small stand-in for the RichText library (com.zzhoujay.richtext), written for this project from
 * how the app calls it; the library is not served from Maven Central.
 */
package com.zzhoujay.richtext.callback;

import com.zzhoujay.richtext.ImageHolder;

/**
 * 图片加载各阶段的回调，用来调整图片显示尺寸。
 */
public interface ImageFixCallback {

    /** 解析出一张图片时（主线程） */
    void onInit(ImageHolder holder);

    /** 开始加载这张图片时（主线程） */
    void onLoading(ImageHolder holder);

    /**
     * 已知图片原始尺寸、解码之前（加载线程）；sizeHolder 可改小解码尺寸以省内存。
     */
    void onSizeReady(ImageHolder holder, int imageWidth, int imageHeight, ImageHolder.SizeHolder sizeHolder);

    /** 图片已解码（主线程）：width/height 为位图尺寸，可用 holder.setWidth/setHeight 定显示尺寸 */
    void onImageReady(ImageHolder holder, int width, int height);

    /** 加载失败（主线程） */
    void onFailure(ImageHolder holder, Exception e);
}
