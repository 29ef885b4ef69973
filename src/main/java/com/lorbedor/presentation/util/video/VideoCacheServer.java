package com.lorbedor.presentation.util.video;

import android.content.Context;

import java.io.File;

/**
 * The one place where played videos are cached, under the app's cache folder.
 */
public class VideoCacheServer {

    private static VideoCacheServer sInstance;

    private final File mCacheDir;

    private VideoCacheServer(Context context) {
        mCacheDir = new File(context.getCacheDir(), "video-cache");
    }

    public static synchronized VideoCacheServer getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VideoCacheServer(context.getApplicationContext());
        }
        return sInstance;
    }
}
