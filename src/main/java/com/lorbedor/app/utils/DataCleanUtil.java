package com.lorbedor.app.utils;

import android.content.Context;
import android.os.Environment;

import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

/**
 * Sizes and clears the app's cache and files folders.
 */
public class DataCleanUtil {
    private DataCleanUtil() {
    }

    /** Leaves out the image loader's disk cache folder inside it, which callers size apart. */
    public static long getInternalCacheSize(Context context) {
        return getFolderSize(context.getCacheDir()) - getFolderSize(new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR));
    }

    public static long getExternalCacheSize(Context context) {
        return isExternalMounted() ? getFolderSize(context.getExternalCacheDir()) : 0L;
    }

    public static long getFilesSize(Context context) {
        return getFolderSize(context.getFilesDir());
    }

    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    public static void cleanExternalCache(Context context) {
        if (isExternalMounted()) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    public static void cleanFiles(Context context) {
        deleteContents(context.getFilesDir());
    }

    private static boolean isExternalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The size in bytes of all files below the folder, 0 when it is missing.
     */
    private static long getFolderSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0L;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0L;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getFolderSize(file);
            }
        }
        return size;
    }

    /**
     * Deletes everything inside the folder, keeping the folder.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
