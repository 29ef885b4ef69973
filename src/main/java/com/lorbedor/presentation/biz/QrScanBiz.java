/*
 * Loads a picture from a file path or an address starting with "http", sampled down so its longer
 * side is near 1024 pixels, then searches it with ZXing's MultiFormatReader.
 * discernBitmapHasQrCode runs the load and the decode on a new thread and posts the result on the
 * event bus only when a code was found. When anything fails, nothing is posted. getQrCodeResult
 * hands a found text to a service started through Bundler.
 */
package com.lorbedor.presentation.biz;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.preview.event.QRCodeScanResultEvent;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.io.InputStream;
import java.net.URL;

/**
 * QR codes in pictures: finds one and hands its text on for handling.
 */
public class QrScanBiz {

    /**
     * Longest side, in pixels, a loaded picture may keep; larger ones are sampled down by powers
     * of two.
     */
    private static final int MAX_SIDE = 1024;

    private QrScanBiz() {
    }

    /**
     * Decodes the picture (a local path or an http address) on a worker thread and posts
     * QRCodeScanResultEvent when it holds a QR code.
     */
    public static void discernBitmapHasQrCode(final Context context, final String imagePath) {
        // A null or empty path starts no thread.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = loadBitmap(imagePath);
                if (bitmap == null) {
                    return;
                }
                Result result = decode(bitmap);
                if (result != null) {
                    // Posted from the worker thread, not the UI thread.
                    MDEventBus.getBus().post(new QRCodeScanResultEvent(result));
                }
            }
        }).start();
    }

    /**
     * Looks the code's text up and opens what it points to.
     */
    public static void getQrCodeResult(Context context, String text) {
        Bundler.getQrCodeResultService(text).start(context);
    }

    private static Bitmap loadBitmap(String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        try {
            // An address is opened twice: once to read the bounds alone, then again to decode with
            // the chosen sample size, since the first stream has been consumed.
            if (imagePath.startsWith("http")) {
                InputStream in = new URL(imagePath).openStream();
                try {
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(in, null, options);
                } finally {
                    in.close();
                }
                int urlSide = Math.max(options.outWidth, options.outHeight);
                // Worked example: for a 3000x2000 picture, 3000/1 and 3000/2 are both above 1024,
                // so inSampleSize stops at 4 and the decode is about 750x500.
                while (urlSide / options.inSampleSize > MAX_SIDE) {
                    options.inSampleSize *= 2;
                }
                options.inJustDecodeBounds = false;
                in = new URL(imagePath).openStream();
                try {
                    return BitmapFactory.decodeStream(in, null, options);
                } finally {
                    in.close();
                }
            }
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
            // are kept.
            BitmapFactory.decodeFile(imagePath, options);
            int side = Math.max(options.outWidth, options.outHeight);
            while (side / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeFile(imagePath, options);
        } catch (Exception e) {
            L.e(e);
            return null;
        }
    }

    private static Result decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One int per pixel, packed ARGB as RGBLuminanceSource expects; the sampling in loadBitmap
        // keeps this near 1024x1024 at most.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (NotFoundException e) {
            return null;
        }
    }
}
