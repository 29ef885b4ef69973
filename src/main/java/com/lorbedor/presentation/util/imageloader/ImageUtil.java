package com.lorbedor.presentation.util.imageloader;

import android.graphics.PorterDuff;
import android.widget.ImageView;

public class ImageUtil {
    private ImageUtil() {
    }

    /**
     * Tints the image shown by the view with the given colour.
     */
    public static void changeImageColor(ImageView imageView, int color) {
        if (imageView == null) {
            return;
        }
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }
}
