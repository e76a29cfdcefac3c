/*
 * Measures and empties the app's internal cache directory, and the external one too while external
 * storage is mounted. Both walks recurse, through getFolderSize and deleteChildren. The byte total
 * goes to getFormatSize for display.
 */
package com.calmeto.smartclient.ess.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 应用缓存（内部与外部 cache 目录）的大小与清除；空缓存的大小文字为 "0B"。
 */
public class ClearCacheUtils {

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getFolderSize returns 0 for a null directory, so a missing external cache adds
            // nothing.
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    /**
     * true when everything in both cache directories was deleted.
     */
    public static boolean clearAllCache(Context context) {
        boolean cleared = deleteChildren(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // The non-short-circuit &= still clears the external cache when the internal one
            // failed, and keeps false once any deletion fails.
            cleared &= deleteChildren(context.getExternalCacheDir());
        }
        return cleared;
    }

    static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles gives null for a plain file or an unreadable directory, which is then counted
        // by its own length.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }

    private static boolean deleteChildren(File dir) {
        // A null or non-directory has nothing to empty and counts as done; the directory itself is
        // always kept.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return true;
        }
        boolean deleted = true;
        for (File child : children) {
            // Contents are emptied before the child is deleted, because a non-empty directory
            // cannot be deleted; if emptying fails, the && skips deleting the child.
            deleted &= deleteChildren(child) && child.delete();
        }
        return deleted;
    }

    /**
     * e.g. 0 gives "0B", 1536 gives "1.5KB", 1258291 gives "1.2MB".
     */
    static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        // Worked example: 1258291 / 1024 is about 1228.8, and / 1024 again is about 1.2; it rounds
        // to 1.20 and prints as 1.2MB. Units stop at TB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Bytes get no decimals; stripTrailingZeros makes 1000 into 1E+3, and toPlainString turns
        // it back into "1000".
        return new BigDecimal(size).setScale(unit == 0 ? 0 : 2, RoundingMode.HALF_UP).stripTrailingZeros()
                .toPlainString() + units[unit];
    }
}
