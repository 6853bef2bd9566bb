/*
 * Measures and empties the app's internal and external cache directories. getCacheSize sums both
 * trees recursively and formats the byte count. clearAppCache deletes their contents depth-first
 * but keeps the two root directories. A missing external cache directory counts as zero and is
 * skipped.
 */
package com.torvonor.huaxinbao.conpoment.utils;

import android.content.Context;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 应用缓存(内部缓存目录和外部缓存目录)的大小与清理
 */
public class LocaUtil {

    private Context mContext;

    public LocaUtil(Context context) {
        this.mContext = context;
    }

    /**
     * 缓存大小, 如"0.00KB"、"1.20MB"
     */
    public CharSequence getCacheSize() {
        long size = sizeOf(mContext.getCacheDir()) + sizeOf(mContext.getExternalCacheDir());
        return formatSize(size);
    }

    /**
     * 清除缓存目录的内容
     */
    public void clearAppCache() {
        clearDir(mContext.getCacheDir());
        clearDir(mContext.getExternalCacheDir());
    }

    /**
     * Returns a file's length, or the recursive sum over a directory's children. Null, missing or
     * unlistable entries (listFiles returning null) add 0.
     */
    private static long sizeOf(File file) {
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
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void clearDir(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children are emptied first because File.delete fails on a directory that still
                // has contents.
                clearDir(child);
            }
            child.delete();
        }
    }

    private static String formatSize(long size) {
        DecimalFormat format = new DecimalFormat("0.00");
        // Below 1 MiB the unit is KB, so 1536 bytes gives "1.50KB". The 1024L in the next bound
        // keeps the product in long range instead of overflowing int.
        if (size < 1024 * 1024) {
            return format.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return format.format(size / 1024.0 / 1024) + "MB";
        }
        return format.format(size / 1024.0 / 1024 / 1024) + "GB";
    }
}
