/*
 * Keeps one process-wide DiskLruCache of video thumbnails, opened on the first getInstance call,
 * and maps each video path to an entry key by hashing the path. Readers call getVideoThumbnailPath
 * to get the stored file, and writers take an Editor from saveKey, write the thumbnail through it,
 * and may call flush afterwards. If opening the cache fails, mCache stays null and each public
 * instance method returns null or does nothing instead of throwing.
 */
package com.lorbedor.presentation.util.video;

import android.content.Context;

import com.bumptech.glide.disklrucache.DiskLruCache;
import com.dalteza.assist.L;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * A disk cache of video thumbnails, keyed by the video's path.
 */
public class VideoThumbnailCacheUtil {

    /**
     * 50 × 1024 × 1024 = 52,428,800 bytes; past this total the cache evicts its least recently
     * used entries.
     */
    private static final long MAX_SIZE = 50 * 1024 * 1024;
    private static VideoThumbnailCacheUtil sInstance;

    private DiskLruCache mCache;

    private VideoThumbnailCacheUtil(Context context) {
        try {
            // App version 1 and one value per entry, so each key holds a single file, which is
            // read back as getFile(0).
            mCache = DiskLruCache.open(new File(context.getCacheDir(), "video-thumbnail"), 1, 1, MAX_SIZE);
        } catch (IOException e) {
            L.e(e);
        }
    }

    public static synchronized VideoThumbnailCacheUtil getInstance(Context context) {
        if (sInstance == null) {
            // The application context is kept so that the singleton never holds on to an activity.
            sInstance = new VideoThumbnailCacheUtil(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * The cached thumbnail of the video, or null when there is none.
     */
    public String getVideoThumbnailPath(String videoPath) {
        if (mCache == null) {
            return null;
        }
        try {
            // get returns null when the key has no committed entry.
            DiskLruCache.Value value = mCache.get(key(videoPath));
            return value == null ? null : value.getFile(0).getAbsolutePath();
        } catch (IOException e) {
            L.e(e);
            return null;
        }
    }

    /**
     * Opens the cache entry of the video for writing, or null when it can't be opened.
     */
    public DiskLruCache.Editor saveKey(String videoPath) {
        if (mCache == null) {
            return null;
        }
        try {
            // edit can return null even with the cache open, for example while the same entry is
            // already being edited, so callers must check for null.
            return mCache.edit(key(videoPath));
        } catch (IOException e) {
            L.e(e);
            return null;
        }
    }

    public void flush() {
        if (mCache != null) {
            try {
                mCache.flush();
            } catch (IOException e) {
                L.e(e);
            }
        }
    }

    private static String key(String videoPath) {
        try {
            // MD5 of the UTF-8 bytes gives 16 bytes, written as 32 lowercase hex characters; for
            // example, byte 0x0A becomes "0a". A null videoPath throws NullPointerException here.
            byte[] digest = MessageDigest.getInstance("MD5").digest(videoPath.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            // Java platforms are required to provide both MD5 and UTF-8, so this is not expected
            // to happen.
            throw new IllegalStateException(e);
        }
    }
}
