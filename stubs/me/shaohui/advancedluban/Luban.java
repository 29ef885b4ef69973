// Stand-in for shaohui advanced Luban (not served here): image compression with Bitmap, only the members lorbedor calls.
package me.shaohui.advancedluban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Compresses a picture into a JPEG in the app's cache: scaled down to fit the maximum width and
 * height, then saved with falling quality until it is within the maximum size (in KB).
 */
public class Luban {
    public static final int THIRD_GEAR = 3;
    public static final int CUSTOM_GEAR = 4;

    private final File mCacheDir;
    private File mFile;
    private int mGear = THIRD_GEAR;
    private int mMaxSize;
    private int mMaxWidth;
    private int mMaxHeight;

    private Luban(File cacheDir) {
        mCacheDir = cacheDir;
    }

    public static Luban get(Context context) {
        return new Luban(new File(context.getCacheDir(), "luban_disk_cache"));
    }

    public Luban load(File file) {
        mFile = file;
        return this;
    }

    public Luban putGear(int gear) {
        mGear = gear;
        return this;
    }

    /**
     * The largest file size in KB (custom gear).
     */
    public Luban setMaxSize(int maxSize) {
        mMaxSize = maxSize;
        return this;
    }

    public Luban setMaxWidth(int maxWidth) {
        mMaxWidth = maxWidth;
        return this;
    }

    public Luban setMaxHeight(int maxHeight) {
        mMaxHeight = maxHeight;
        return this;
    }

    /**
     * Emits the compressed file, working off the main thread.
     */
    public Observable<File> asObservable() {
        return Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                try {
                    subscriber.onNext(compress());
                    subscriber.onCompleted();
                } catch (IOException | RuntimeException e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    private File compress() throws IOException {
        if (mFile == null || !mFile.exists()) {
            throw new IOException("No image to compress: " + mFile);
        }
        int maxWidth = mGear == CUSTOM_GEAR && mMaxWidth > 0 ? mMaxWidth : 1280;
        int maxHeight = mGear == CUSTOM_GEAR && mMaxHeight > 0 ? mMaxHeight : 1280;
        long maxBytes = (mGear == CUSTOM_GEAR && mMaxSize > 0 ? mMaxSize : 200) * 1024L;

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(mFile.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("Not an image: " + mFile);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth || bounds.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(mFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("Cannot decode: " + mFile);
        }
        float scale = Math.min(1f, Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        while (stream.size() > maxBytes && quality > 10) {
            quality -= 10;
            stream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        }
        bitmap.recycle();
        if (!mCacheDir.mkdirs() && !mCacheDir.isDirectory()) {
            throw new IOException("Cannot create " + mCacheDir);
        }
        File out = new File(mCacheDir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        FileOutputStream fos = new FileOutputStream(out);
        try {
            stream.writeTo(fos);
        } finally {
            fos.close();
        }
        return out;
    }
}
