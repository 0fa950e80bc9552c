/*
 * Sums and empties the app's internal and external cache directories; both walks recurse through
 * subdirectories and leave the top directories in place.
 */
package library.tools.glideTools;

import android.content.Context;

import java.io.File;

/**
 * 应用缓存(内部与外部缓存目录，含 Glide 的图片磁盘缓存)的大小统计与清理
 */
public class DataCleanManager {

    /**
     * 缓存大小(MB)
     */
    public static Double getSizeMB(Context context) {
        // getExternalCacheDir can return null when external storage is unavailable; getFolderSize
        // counts null as 0.
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // Not rounded: 3,670,016 bytes gives 3.5.
        return size / 1024d / 1024d;
    }

    /**
     * 清空内部与外部缓存目录
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /**
     * 删除目录下的全部内容，目录本身保留
     */
    private static void deleteDir(File dir) {
        // Covers a null external cache directory, the same way getFolderSize does.
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Subdirectories are emptied first, since File.delete does not remove a non-empty
            // directory.
            if (child.isDirectory()) {
                deleteDir(child);
            }
            child.delete();
        }
    }
}
