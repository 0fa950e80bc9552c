/*
 * Turns an uncaught exception into a plain-text report, then passes the crash on. init must run
 * first: it stores the application context that buildReport and saveReport read, and installs the
 * singleton while remembering the previous handler. uncaughtException then builds the report, logs
 * it, saves it, and always forwards the crash to that previous handler, even if reporting fails.
 */
package library.tools.errorEmail;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 崩溃信息收集：未捕获的异常连同版本与机型信息写进日志，并保存到应用私有目录
 * files/crash/ 下的文本文件(只在本机保存，不外发)，之后交还给原来的异常处理器
 */
public class CrashMailHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashMailHandler";
    private static CrashMailHandler instance;

    private Context context;
    /**
     * Handler that was the default before init; null if none was set, in which case the crash is
     * not forwarded anywhere.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashMailHandler() {
    }

    public static synchronized CrashMailHandler getInstance() {
        if (instance == null) {
            instance = new CrashMailHandler();
        }
        return instance;
    }

    /**
     * 安装为默认的未捕获异常处理器
     */
    public void init(Context context) {
        // The application context is kept instead of the caller's, so a passed Activity is not
        // held for the life of the process.
        this.context = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Skipping a repeat call matters: storing this as defaultHandler would make
        // uncaughtException forward to itself forever.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Throwable is caught so that any error while reporting, even an Error, still lets the
        // crash reach defaultHandler.
        try {
            String report = buildReport(thread, ex);
            Log.e(TAG, report);
            saveReport(report);
        } catch (Throwable e) {
            Log.e(TAG, "save crash info failed", e);
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        }
    }

    private String buildReport(Thread thread, Throwable ex) {
        StringBuilder builder = new StringBuilder();
        builder.append("time: ").append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date())).append('\n');
        try {
            // If the package lookup throws, the report says version unknown instead of aborting.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            builder.append("version: ").append(info.versionName).append(" (").append(info.versionCode).append(")\n");
        } catch (Exception e) {
            builder.append("version: unknown\n");
        }
        builder.append("device: ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL)
                .append(", Android ").append(Build.VERSION.RELEASE).append(" (API ").append(Build.VERSION.SDK_INT).append(")\n");
        builder.append("thread: ").append(thread.getName()).append('\n');
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        ex.printStackTrace(printWriter);
        printWriter.close();
        builder.append(writer.toString());
        return builder.toString();
    }

    private void saveReport(String report) throws Exception {
        File dir = new File(context.getFilesDir(), "crash");
        // If the directory cannot be created, the report exists only in logcat.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // Names have one-second resolution, so a second crash within the same second overwrites
        // the earlier file.
        String name = "crash-" + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date()) + ".txt";
        FileOutputStream out = new FileOutputStream(new File(dir, name));
        try {
            out.write(report.getBytes("UTF-8"));
        } finally {
            out.close();
        }
    }
}
