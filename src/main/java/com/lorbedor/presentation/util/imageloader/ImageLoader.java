package com.lorbedor.presentation.util.imageloader;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.target.Target;
import com.dalteza.utils.QiNiuUtil;
import com.lorbedor.R;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class ImageLoader {
    private ImageLoader() {
    }

    /**
     * False for an Activity that is finishing or destroyed, where Glide must not start a load.
     */
    private static boolean canLoad(Context context) {
        if (context == null) {
            return false;
        }
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == null || base == c) {
                break;
            }
            c = base;
        }
        if (c instanceof Activity) {
            Activity activity = (Activity) c;
            if (activity.isFinishing()) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                return false;
            }
        }
        return true;
    }

    private static DrawableRequestBuilder<String> request(Context context, String url) {
        return Glide.with(context).load(url);
    }

    public static void displayImage(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        request(context, url).placeholder(R.drawable.ic_default).error(R.drawable.ic_default)
                .centerCrop().into(imageView);
    }

    /**
     * The whole picture, scaled as the view's scale type says (a full-screen preview).
     */
    public static void displayWholeImage(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        request(context, url).placeholder(R.drawable.ic_default).error(R.drawable.ic_default)
                .into(imageView);
    }

    public static void displayImage(Context context, String url, ImageView imageView, int width, int height) {
        if (!canLoad(context)) {
            return;
        }
        request(context, url).placeholder(R.drawable.ic_default).error(R.drawable.ic_default)
                .override(width, height).centerCrop().into(imageView);
    }

    /**
     * A round avatar, the default avatar while loading or when there is none.
     */
    public static void displayAvatar(Context context, String url, ImageView imageView) {
        displayCircleImage(context, url, R.drawable.default_avatar, imageView);
    }

    public static void displayCircleImage(Context context, String url, int defaultRes, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            Glide.clear(imageView);
            imageView.setImageResource(defaultRes);
            return;
        }
        request(context, url).placeholder(defaultRes).error(defaultRes)
                .bitmapTransform(new CenterCrop(context), new CircleTransform(context)).into(imageView);
    }

    public static void displayImageWithGlide(Context context, String url, ImageView imageView) {
        displayImageWithGlide(context, url, R.drawable.ic_default, imageView);
    }

    public static void displayImageWithGlide(Context context, String url, int placeholderRes, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        request(context, url).placeholder(placeholderRes).error(placeholderRes).centerCrop()
                .into(imageView);
    }

    public static void displayImageWidthGlide(Context context, String url, int placeholderRes, ImageView imageView) {
        displayImageWithGlide(context, url, placeholderRes, imageView);
    }

    public static void displayImageWithGlide(Context context, String url, int placeholderRes, int width, int height, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        DrawableRequestBuilder<String> builder = request(context, url).placeholder(placeholderRes).error(placeholderRes);
        if (width > 0 && height > 0) {
            builder = builder.override(width, height);
        }
        builder.centerCrop().into(imageView);
    }

    /**
     * Loads at most the thumbnail size, for grids of local files or full-size urls.
     */
    public static void displayImageWithGlideResize(Context context, String url, int placeholderRes, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        int size = QiNiuUtil.getThumbSize() > 0 ? QiNiuUtil.getThumbSize() : Target.SIZE_ORIGINAL;
        request(context, url).placeholder(placeholderRes).error(placeholderRes).override(size, size)
                .centerCrop().into(imageView);
    }

    /**
     * A server image asked in thumbnail size; local paths load as they are.
     */
    public static void displayThumbnail(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        String thumb = url != null && (url.startsWith("http://") || url.startsWith("https://"))
                ? QiNiuUtil.getThumbUrl(url) : url;
        request(context, thumb).placeholder(R.drawable.ic_default).error(R.drawable.ic_default)
                .centerCrop().into(imageView);
    }

    /**
     * Loads afresh each time, e.g. a captcha image behind a fixed url.
     */
    public static void displayImageWithoutCache(Context context, String url, ImageView imageView) {
        if (!canLoad(context)) {
            return;
        }
        request(context, url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * Emits the image as a Bitmap, loaded off the main thread.
     */
    public static Observable<Bitmap> loadImage(final Context context, final String url) {
        return Observable.create(new Observable.OnSubscribe<Bitmap>() {
            @Override
            public void call(Subscriber<? super Bitmap> subscriber) {
                try {
                    Bitmap bitmap = Glide.with(context.getApplicationContext()).load(url).asBitmap()
                            .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                    subscriber.onNext(bitmap);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    public static void cancelRequest(Context context, ImageView imageView) {
        Glide.clear(imageView);
    }

    public static void glideClear(Context context, ImageView imageView) {
        Glide.clear(imageView);
    }

    /**
     * Clears Glide's disk cache; call off the main thread.
     */
    public static void glideClearDiskCache(Context context) {
        Glide.get(context).clearDiskCache();
    }

    /**
     * Clears Glide's memory cache; call on the main thread.
     */
    public static void glideClearMemoryCache(Context context) {
        Glide.get(context).clearMemory();
    }

    public static void glideTrimMemory(Context context, int level) {
        Glide.get(context).trimMemory(level);
    }

    private static class CircleTransform extends BitmapTransformation {
        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            return result;
        }

        @Override
        public String getId() {
            return "ImageLoader.CircleTransform";
        }
    }
}
