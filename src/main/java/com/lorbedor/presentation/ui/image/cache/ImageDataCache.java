package com.lorbedor.presentation.ui.image.cache;

import com.lorbedor.presentation.ui.preview.model.PreviewImage;

import java.util.ArrayList;

/**
 * Images handed from the picker to the preview screen without going through an Intent.
 */
public class ImageDataCache {
    private static final ArrayList<PreviewImage> sImageCache = new ArrayList<>();

    private ImageDataCache() {
    }

    public static ArrayList<PreviewImage> getImageCache() {
        return sImageCache;
    }

    public static void clear() {
        sImageCache.clear();
    }
}
