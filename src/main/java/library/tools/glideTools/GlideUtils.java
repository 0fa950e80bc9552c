/*
 * Static helpers that start Glide requests into an ImageView: plain URL loads, loads with a
 * placeholder/error drawable and an optional bitmap transformation, and uncached loads of local
 * still or GIF files.
 */
package library.tools.glideTools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Glide 图片加载封装
 */
public class GlideUtils {

    /**
     * 加载网络图片
     */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // Glide.with ties the request to the lifecycle of the given context.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载网络图片，加载中与加载失败时显示 defaultRes(为 0 时不显示)
     */
    public static void loadImage(Context context, String url, ImageView imageView, int defaultRes) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(defaultRes).error(defaultRes))
                .into(imageView);
    }

    /**
     * 加载网络图片并做圆角/圆形等变换，加载中与加载失败时显示 defaultRes(为 0 时不显示)
     */
    public static void loadImage(Context context, String url, ImageView imageView, int defaultRes, BitmapTransformation transformation) {
        // The same drawable serves as placeholder and error image; the transformation, such as a
        // GlideRoundTransform or GlideCircleTransform, is applied to the decoded bitmap.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(defaultRes).error(defaultRes).transform(transformation))
                .into(imageView);
    }

    /**
     * 启动页静态图：本地文件每次下载后同名覆盖，所以不走缓存；文件不可用时显示 defaultRes
     */
    public static void loadSImage(Context context, File file, ImageView imageView, int defaultRes) {
        // Both caches are skipped: turning off only the disk cache would still let the memory
        // cache return the previous image for the same file.
        Glide.with(context).load(file)
                .apply(new RequestOptions().placeholder(defaultRes).error(defaultRes)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .into(imageView);
    }

    /**
     * 启动页动图(gif)：同样不走缓存；文件不可用时显示 defaultRes
     */
    public static void loadSGifImage(Context context, File file, ImageView imageView, int defaultRes) {
        // asGif forces GIF decoding, so a file that is not a GIF ends in the error drawable.
        Glide.with(context).asGif().load(file)
                .apply(new RequestOptions().placeholder(defaultRes).error(defaultRes)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .into(imageView);
    }
}
