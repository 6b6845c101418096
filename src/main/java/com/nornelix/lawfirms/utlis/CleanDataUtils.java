/*
 * Reports and clears the app's cache. It covers the internal cache directory always, and the
 * external one only while external storage is mounted. Both operations walk the directory tree
 * recursively.
 */
package com.nornelix.lawfirms.utlis;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存（内部与外部 cache 目录）的大小与清理。
 */
public class CleanDataUtils {

    /**
     * 缓存大小，如 "1.25MB"。
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // An unmounted external volume is skipped, not counted as zero bytes.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        // Divides bytes by 1024 twice: 1310720 bytes gives "1.25MB". Locale.US keeps the decimal
        // point a dot on every device.
        return String.format(Locale.US, "%.2fMB", size / 1024f / 1024f);
    }

    /**
     * 删除 cache 目录里的内容，目录本身保留。
     */
    public static void clearAllCache(Context context) {
        deleteChildren(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteChildren(context.getExternalCacheDir());
        }
    }

    private static long getFolderSize(File file) {
        // A null directory, for example when there is no external cache, counts as 0.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null for unreadable entries, which then add nothing.
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    private static void deleteChildren(File dir) {
        // On a plain file listFiles yields null, so the call returns at once and the caller
        // deletes that file.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            // Children go first, because a directory can be deleted only once it is empty.
            deleteChildren(f);
            f.delete();
        }
    }
}
