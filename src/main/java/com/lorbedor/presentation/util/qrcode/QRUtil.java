/*
 * Renders text as a barcode bitmap with ZXing. The text is encoded into a BitMatrix, each set
 * module becomes the foreground colour and each clear one the background, and the colours are then
 * copied into a new ARGB bitmap.
 */
package com.lorbedor.presentation.util.qrcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

public class QRUtil {
    private QRUtil() {
    }

    /**
     * The text encoded as a barcode of the format, drawn in the two colours at the given size;
     * null for empty text, a size of 0 or text the format cannot hold.
     */
    public static Bitmap encodeAsBitmap(String contents, BarcodeFormat format, int foreground, int background,
                                        int width, int height) {
        if (contents == null || contents.isEmpty() || width <= 0 || height <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets text outside ISO-8859-1 be encoded, and a margin of 1 keeps a one-module
        // quiet zone instead of the writer's default.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(contents, format, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        // The pixel array and the bitmap are sized from the matrix, not from the requested width
        // and height.
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            // Pixels are indexed row by row: with w = 200, the pixel at x = 3, y = 2 is at 2 * 200
            // + 3 = 403.
            int offset = y * w;
            for (int x = 0; x < w; x++) {
                pixels[offset + x] = matrix.get(x, y) ? foreground : background;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
