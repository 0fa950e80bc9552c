/*
 * Small stand-in for the RichText library (com.zzhoujay.richtext), written for this project from
 * how the app calls it; the library is not served from Maven Central.
 */
package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.util.LruCache;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.Callback;
import com.zzhoujay.richtext.callback.ImageFixCallback;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 把 HTML 显示到 TextView 中：文字立即显示，&lt;img&gt; 先占位，图片在后台取回、
 * 经 ImageFixCallback 定尺寸后换上。用法：RichText.from(html).fix(..).placeHolder(..)
 * .done(..).autoFix(true).cache(2).into(textView)。
 */
public class RichText {
    /** 不缓存图片 */
    private static final int CACHE_NONE = 0;
    /** 取回的图片留在内存中，再次显示同一图片时不再下载 */
    private static final int CACHE_ALL = 2;

    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "RichText-image");
            thread.setDaemon(true);
            return thread;
        }
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final LruCache<String, Bitmap> BITMAPS = new LruCache<String, Bitmap>(
            (int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };
    /** 每个 TextView 当前显示的富文本；旧的加载结果不再写入 */
    private static final Map<TextView, RichText> BOUND = new WeakHashMap<>();

    private final String source;
    private ImageFixCallback fixCallback;
    private Drawable placeHolder;
    private Callback callback;
    private boolean autoFix;
    private int cacheType = CACHE_NONE;

    private TextView textView;
    private final List<ImageHolder> holders = new ArrayList<>();
    private final List<HolderDrawable> drawables = new ArrayList<>();
    private int pending;
    private boolean allLoaded = true;

    private RichText(String source) {
        this.source = source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    public RichText fix(ImageFixCallback fixCallback) {
        this.fixCallback = fixCallback;
        return this;
    }

    public RichText placeHolder(Drawable placeHolder) {
        this.placeHolder = placeHolder;
        return this;
    }

    public RichText done(Callback callback) {
        this.callback = callback;
        return this;
    }

    /** 图片比 TextView 可用宽度宽时按比例缩到可用宽度 */
    public RichText autoFix(boolean autoFix) {
        this.autoFix = autoFix;
        return this;
    }

    public RichText cache(int cacheType) {
        this.cacheType = cacheType;
        return this;
    }

    public void into(TextView textView) {
        this.textView = textView;
        synchronized (BOUND) {
            BOUND.put(textView, this);
        }
        Spanned spanned = Html.fromHtml(source == null ? "" : source, new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String src) {
                ImageHolder holder = new ImageHolder(src, holders.size());
                HolderDrawable drawable = new HolderDrawable(placeHolder);
                holders.add(holder);
                drawables.add(drawable);
                if (fixCallback != null) {
                    fixCallback.onInit(holder);
                }
                if (holder.getWidth() > 0 && holder.getHeight() > 0) {
                    drawable.setBounds(0, 0, holder.getWidth(), holder.getHeight());
                }
                return drawable;
            }
        }, null);
        textView.setText(spanned);

        pending = holders.size();
        if (pending == 0) {
            finish();
            return;
        }
        for (int i = 0; i < holders.size(); i++) {
            load(holders.get(i), drawables.get(i));
        }
    }

    private boolean isCurrent() {
        synchronized (BOUND) {
            return BOUND.get(textView) == this;
        }
    }

    private void load(final ImageHolder holder, final HolderDrawable drawable) {
        if (fixCallback != null) {
            fixCallback.onLoading(holder);
        }
        // Bitmaps are kept only when cacheType is 2 or more, and only in this in-memory LruCache.
        // Cache type 1, which keeps layout sizes in the library, caches nothing here and works
        // like 0.
        Bitmap cached = cacheType >= CACHE_ALL ? BITMAPS.get(holder.getSource()) : null;
        if (cached != null) {
            show(holder, drawable, cached);
            return;
        }
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final Bitmap bitmap = decode(holder, fetch(holder.getSource()));
                    if (cacheType >= CACHE_ALL) {
                        BITMAPS.put(holder.getSource(), bitmap);
                    }
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            show(holder, drawable, bitmap);
                        }
                    });
                } catch (final Exception e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            allLoaded = false;
                            if (fixCallback != null) {
                                fixCallback.onFailure(holder, e);
                            }
                            loadEnded();
                        }
                    });
                }
            }
        });
    }

    /** 网络地址下载；data:...;base64, 形式的内嵌图片直接取其数据 */
    private static byte[] fetch(String src) throws IOException {
        if (src == null) {
            throw new IOException("image without src");
        }
        if (src.startsWith("data:")) {
            int comma = src.indexOf(',');
            if (comma < 0 || !src.substring(0, comma).endsWith(";base64")) {
                throw new IOException("unsupported data uri");
            }
            return Base64.decode(src.substring(comma + 1), Base64.DEFAULT);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(src).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + src);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }

    private Bitmap decode(ImageHolder holder, byte[] data) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + holder.getSource());
        }
        ImageHolder.SizeHolder sizeHolder = new ImageHolder.SizeHolder(options.outWidth, options.outHeight);
        if (fixCallback != null) {
            fixCallback.onSizeReady(holder, options.outWidth, options.outHeight, sizeHolder);
        }
        int sample = 1;
        while (sizeHolder.getWidth() > 0 && sizeHolder.getHeight() > 0
                && options.outWidth / (sample * 2) >= sizeHolder.getWidth()
                && options.outHeight / (sample * 2) >= sizeHolder.getHeight()) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + holder.getSource());
        }
        return bitmap;
    }

    private void show(ImageHolder holder, HolderDrawable drawable, Bitmap bitmap) {
        if (fixCallback != null) {
            fixCallback.onImageReady(holder, bitmap.getWidth(), bitmap.getHeight());
        }
        int width = holder.getWidth() > 0 ? holder.getWidth() : bitmap.getWidth();
        int height = holder.getHeight() > 0 ? holder.getHeight() : bitmap.getHeight();
        if (autoFix) {
            int available = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            if (available > 0 && width > available) {
                height = (int) ((long) height * available / width);
                width = available;
            }
        }
        drawable.setBitmap(bitmap);
        drawable.setBounds(0, 0, width, height);
        loadEnded();
    }

    private void loadEnded() {
        pending--;
        if (!isCurrent()) {
            return;
        }
        // 重新设置文字，使图片的新尺寸参与排版
        textView.setText(textView.getText());
        if (pending == 0) {
            finish();
        }
    }

    private void finish() {
        if (callback != null && isCurrent()) {
            callback.done(allLoaded);
        }
    }

    /** 图文中的图片：先画占位图，图片取回后画图片 */
    private static class HolderDrawable extends Drawable {
        private final Drawable placeHolder;
        private Bitmap bitmap;

        HolderDrawable(Drawable placeHolder) {
            this.placeHolder = placeHolder;
        }

        void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            invalidateSelf();
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, bounds, null);
            } else if (placeHolder != null) {
                placeHolder.setBounds(bounds);
                placeHolder.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
