/*
 * Measures a file or a whole directory tree in bytes with getSize, then formatFileSize converts
 * the total to the chosen unit.
 */
package library.tools.fileUtils;

import java.io.File;
import java.math.BigDecimal;

/**
 * 文件/文件夹大小计算
 */
public class FileSizeUtil {

    /** 单位：B */
    public static final int SIZETYPE_B = 1;
    /** 单位：KB */
    public static final int SIZETYPE_KB = 2;
    /** 单位：MB */
    public static final int SIZETYPE_MB = 3;
    /** 单位：GB */
    public static final int SIZETYPE_GB = 4;

    /**
     * 文件或文件夹(含子文件夹)的大小，按 sizeType 换算，保留两位小数；路径不存在时为 0
     */
    public static double getFileOrFilesSize(String filePath, int sizeType) {
        return formatFileSize(getSize(new File(filePath)), sizeType);
    }

    /**
     * Recursive sum: a missing path counts 0, a file its length, and a directory the sum of its
     * children; when listFiles returns null, that directory adds nothing.
     */
    private static long getSize(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getSize(child);
            }
        }
        return size;
    }

    private static double formatFileSize(long size, int sizeType) {
        double value;
        // Any sizeType other than KB, MB or GB, including SIZETYPE_B, leaves the byte count
        // unchanged.
        switch (sizeType) {
            case SIZETYPE_KB:
                value = size / 1024d;
                break;
            case SIZETYPE_MB:
                value = size / 1048576d;
                break;
            case SIZETYPE_GB:
                value = size / 1073741824d;
                break;
            default:
                value = size;
                break;
        }
        // Rounds half up to two places; for example, 1,600,000 bytes as MB is 1.52587… and becomes
        // 1.53.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
