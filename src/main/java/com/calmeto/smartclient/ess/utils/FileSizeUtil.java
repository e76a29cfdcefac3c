package com.calmeto.smartclient.ess.utils;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 文件或文件夹的大小。
 */
public class FileSizeUtil {

    /**
     * The size of the file or folder at path in the unit sizeType (1 B, 2 KB, 3 MB, 4 GB), to two decimals.
     */
    public static double getFileOrFilesSize(String path, int sizeType) {
        long size = ClearCacheUtils.getFolderSize(new File(path));
        int shift = Math.max(0, Math.min(sizeType, 4) - 1);
        return new BigDecimal(size).divide(new BigDecimal(1L << (10 * shift)), 2, RoundingMode.HALF_UP).doubleValue();
    }
}
