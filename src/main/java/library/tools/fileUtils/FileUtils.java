/*
 * Recursively empties a directory; a path whose listing is null, such as a missing one, is left
 * alone.
 */
package library.tools.fileUtils;

import java.io.File;

/**
 * 文件操作工具类
 */
public class FileUtils {

    /**
     * 删除文件夹下的所有文件和子文件夹，文件夹本身保留
     */
    public static void delAllFile(String path) {
        File dir = new File(path);
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Subdirectories are emptied first because File.delete fails on a non-empty
                // directory.
                delAllFile(child.getAbsolutePath());
            }
            child.delete();
        }
    }
}
