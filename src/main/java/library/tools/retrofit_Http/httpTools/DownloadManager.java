/*
 * Downloads a URL to a file through one shared OkHttp client and reports to a ResultCallback on
 * the main thread. download builds the request, counts the download as running and enqueues it.
 * OkHttp's callback thread then runs saveFile, which streams the body into the .tmp file, posts
 * throttled progress and finally renames the file into place. runningCount goes up before each
 * enqueue and down once on each finishing path, and isCanceled reads it.
 */
package library.tools.retrofit_Http.httpTools;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：用 OkHttp 把 url 下载到 dirPath/fileName。先写入同目录下的 .tmp 文件，完整下载后
 * 才替换目标文件。回调都在主线程：onProgress(总字节数, 已下载字节数)，
 * 成功时 onResponse(下载好的 File)，失败时 onError(请求, 异常)
 */
public class DownloadManager {

    private static DownloadManager instance;

    private final OkHttpClient client;
    /**
     * Bound to the main Looper, so every Runnable posted here runs on the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** 正在进行的下载数 */
    private final AtomicInteger runningCount = new AtomicInteger();

    private DownloadManager() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * 本进程中当前没有进行中的下载(之前开始的下载已随进程结束而中断)时为 true，
     * 此时记录里"下载中"的条目实际已不在下载
     */
    public boolean isCanceled() {
        return runningCount.get() == 0;
    }

    /**
     * 下载文件，总大小取服务器返回的 Content-Length
     */
    public static void downloadFile(String url, String dirPath, String fileName, ResultCallback callback) {
        // Passing -1 means a body without Content-Length reports a total of -1.
        getInstance().download(url, dirPath, fileName, callback, -1);
    }

    /**
     * 下载文件；服务器没有返回 Content-Length 时以 expectedSize(字节)作为进度的总大小
     */
    public static void downloadFile(String url, String dirPath, String fileName, ResultCallback callback, double expectedSize) {
        getInstance().download(url, dirPath, fileName, callback, expectedSize);
    }

    private void download(String url, String dirPath, String fileName, final ResultCallback callback, final double expectedSize) {
        final Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (final IllegalArgumentException e) {
            postError(callback, null, e);
            return;
        }
        final File target = new File(dirPath, fileName);
        // Incremented before enqueue, so isCanceled turns false at once, even before the request
        // starts.
        runningCount.incrementAndGet();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runningCount.decrementAndGet();
                postError(callback, call.request(), e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status becomes an IOException, so it takes the error path without
                    // writing any file.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    saveFile(response.body(), target, callback, expectedSize);
                    // Decremented before the success is posted, so isCanceled may already be true
                    // inside onResponse.
                    runningCount.decrementAndGet();
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(target);
                        }
                    });
                } catch (IOException e) {
                    runningCount.decrementAndGet();
                    postError(callback, call.request(), e);
                } finally {
                    // Closing the response on every path releases the connection back to the
                    // client.
                    response.close();
                }
            }
        });
    }

    private void saveFile(ResponseBody body, File target, final ResultCallback callback, double expectedSize) throws IOException {
        File dir = target.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File tmp = new File(target.getPath() + ".tmp");
        long contentLength = body.contentLength();
        // Content-Length wins when it is positive; when it is unknown (-1) or 0, the caller's
        // expectedSize is used, for example 5,000,000 bytes, or -1 from the three-argument
        // downloadFile.
        final double total = contentLength > 0 ? contentLength : expectedSize;
        InputStream in = body.byteStream();
        FileOutputStream out = new FileOutputStream(tmp);
        try {
            byte[] buffer = new byte[8192];
            long current = 0;
            // Starting at 0 makes the first chunk always post progress, since now - 0 is far over
            // 100 ms.
            long lastPost = 0;
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                current += len;
                long now = System.currentTimeMillis();
                // 进度最多每 100ms 通知一次
                if (now - lastPost >= 100) {
                    lastPost = now;
                    postProgress(callback, total, current);
                }
            }
            out.flush();
            // A last update after the loop ensures the caller sees the final byte count even if it
            // arrived within 100 ms of the previous update.
            postProgress(callback, total, current);
        } finally {
            out.close();
            in.close();
        }
        // The old file is deleted first because File.renameTo onto an existing file is
        // platform-dependent; on either failure the .tmp file is removed so no partial file is
        // left.
        if (target.exists() && !target.delete()) {
            tmp.delete();
            throw new IOException("cannot replace " + target);
        }
        if (!tmp.renameTo(target)) {
            tmp.delete();
            throw new IOException("cannot rename " + tmp);
        }
    }

    /**
     * Each call posts its own Runnable holding that moment's current value, and the main Handler
     * runs them in posting order.
     */
    private void postProgress(final ResultCallback callback, final double total, final long current) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onProgress(total, current);
            }
        });
    }

    private void postError(final ResultCallback callback, final Request request, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }

    /**
     * 下载结果回调(主线程)
     */
    public static abstract class ResultCallback {
        /** 下载失败；url 不合法时 request 为 null */
        public abstract void onError(Request request, Exception e);

        /** 下载成功，response 为下载好的 File */
        public abstract void onResponse(Object response);

        /** 下载进度：total 总字节数(未知时为 -1)，current 已下载字节数 */
        public abstract void onProgress(double total, double current);
    }
}
