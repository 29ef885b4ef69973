/*
 * Compresses a video for posting on a background thread and delivers the resulting path on the
 * Android main thread, either as an Observable or through a listener. Each entry point emits the
 * input path and flatMaps it into CompressVideoOnSubscribe. That class fixes an output path in the
 * external cache video folder, then reuses a cached file, passes the input through, or runs a
 * command through Compressor. A failed command surfaces as onError, which the listener variants
 * turn into an (inPath, inPath) callback.
 */
package com.lorbedor.presentation.util.audio;

import android.content.Context;

import com.dalteza.assist.L;
import com.dalteza.utils.FileUtil;
import com.vincent.videocompressor.VideoCompress;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class CompressUtils {
    /**
     * Returns a cold Observable: nothing runs until it is subscribed, compression runs on a new
     * thread, and the single resulting path or an error arrives on the main thread.
     */
    @SuppressWarnings("all")
    public static Observable<String> compressPostVideo(String inPath, Compressor compressor, Context context) {
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(inPath);
                subscriber.onCompleted();
            }

        }).subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String inPath) {
                        // Building the OnSubscribe here means its constructor, which derives the
                        // output path, runs on the background thread rather than the caller's.
                        return Observable.create(new CompressVideoOnSubscribe(inPath, compressor, context));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The listener receives (inPath, outPath) on success. On failure it receives inPath twice, so
     * the caller goes on with the original file.
     */
    public static void compressPostVideo(final Context context, final String inPath, Compressor compressor, final CompressVideoListener listener) {
        // Same pipeline as the Observable overload, but subscribed at once; the caller gets no
        // Subscription and cannot cancel the work.
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(inPath);
                subscriber.onCompleted();
            }

        }).subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String inPath) {
                        return Observable.create(new CompressVideoOnSubscribe(inPath, compressor, context));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null listener is allowed, and the result is then dropped.
                        if (listener != null) {
                            listener.result(inPath, inPath);
                        }
                    }

                    @Override
                    public void onNext(String outPath) {
                        if (listener != null) {
                            listener.result(inPath, outPath);
                        }
                    }
                });
    }

    /**
     * Variant without a caller-supplied Compressor: a new Compressor is built from the given
     * context for each call, otherwise behaving like the listener overload above.
     */
    public static void compressPostVideo(final String inPath, final Context context, final CompressVideoListener listener) {
        Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                subscriber.onNext(inPath);
                subscriber.onCompleted();
            }

        }).subscribeOn(Schedulers.newThread())
                .unsubscribeOn(Schedulers.newThread())
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(String inPath) {
                        return Observable.create(new CompressVideoOnSubscribe(inPath, new Compressor(context), context));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (listener != null) {
                            listener.result(inPath, inPath);
                        }
                    }

                    @Override
                    public void onNext(String outPath) {
                        if (listener != null) {
                            listener.result(inPath, outPath);
                        }
                    }
                });
    }


    /**
     * Does the work for one input path; each branch of call ends either in one onNext plus
     * onCompleted, or in the command callbacks.
     */
    private static class CompressVideoOnSubscribe implements Observable.OnSubscribe<String> {
        private static final String TAG = "CompressUtils";
        private String mInPath;
        private Compressor mCompressor;
        private String mOutPath;
        private final Context mContext;

        public CompressVideoOnSubscribe(String inPath, Compressor compressor, Context context) {
            this.mInPath = inPath;
            this.mCompressor = compressor;
            String videoNameWithoutExtension = FileUtil.getFileNameWithoutExtension(inPath);
            String videoExtension = FileUtil.getFileExt(inPath);
            // The output goes in the cache video folder with "_cache" added to the base name; if
            // FileUtil yields "clip" and "mp4", the path ends in /video/clip_cache.mp4, so a later
            // run on the same file name finds it.
            this.mOutPath = getCacheParentPath(compressor.getContext()) + videoNameWithoutExtension + "_cache." + videoExtension;
            mContext = context;
        }

        @Override
        public void call(Subscriber<? super String> subscriber) {
            L.d("VideoInPath: " + mInPath);
            L.d("VideoOutPath: " + mOutPath);
            File outFile = new File(mOutPath);
            // Creates the cache folder first so the command can write the output file there.
            if (!outFile.getParentFile().exists()) {
                boolean mkdirs = outFile.getParentFile().mkdirs();
            }

            // Detected by a substring match of the cache folder path within the input path, so a
            // file already produced here comes back unchanged.
            if (mInPath.contains(getCacheParentPath(mCompressor.getContext()))) {
                //原视频已经压缩过
                L.d("原视频已经压缩过: " + mInPath);
                subscriber.onNext(mInPath);
                subscriber.onCompleted();
                return;
            }

            // A regular file at the output path is reused without running the command; the match
            // depends only on the input file name, not its content.
            if (outFile.exists() && outFile.isFile()) {
                L.d("原视频已经压缩过,已有缓存视频: " + mInPath);
                subscriber.onNext(mOutPath);
                subscriber.onCompleted();
                return;
            }

            if (outFile.exists()) {
                // the output path exists but is not a regular file
                boolean delete = outFile.delete();
            }

            File inFile = new File(mInPath);
            // Dimensions are read through FileUtil with the caller's context, not the
            // Compressor's.
            int videoWidth = FileUtil.getVideoWidth(mContext, inFile);
            int videoHeight = FileUtil.getVideoHeight(mContext, inFile);
            // 1280 is the limit on the longer side; 960 is the width given to the command.
            int maxLength = 1280;
            int maxAfterLength = 960;
            // Height divided by width, parsed from strings like "1080.0": a 1920x1080 video gives
            // 0.5625 and afterHeight (int)(960*0.5625) = 540, while 1080x1920 gives about 1.778
            // and 1706.
            double widthHeightRatio = Double.parseDouble(videoHeight + ".0") / Double.parseDouble(videoWidth + ".0");
            int afterHeight = (int) (maxAfterLength * widthHeightRatio);

            // videos whose longer side is below 1280 are used as they are
            if (Math.max(videoWidth, videoHeight) < maxLength) {
                // For example 1280x720 goes on to compression, while 1279x720 is returned as is.
                subscriber.onNext(mInPath);
                subscriber.onCompleted();
                return;
            }

            // ffmpeg: H.264 with crf 24, scaled to a width of 960 keeping the aspect ratio
            String basicCompress = "-y -noautorotate -i \"" + mInPath + "\" -strict -2 -vcodec libx264 -crf 24 -acodec aac -ar 44100 -ac 2 -b:a 96k -maxrate 1024k ";
            // The size is written as 960*afterHeight; both paths are wrapped in double quotes, and
            // -y in basicCompress lets the command overwrite an existing output.
            String translateMode = "-s " + maxAfterLength + "*" + afterHeight + " \"" + mOutPath + "\"";
            String cmd = basicCompress + translateMode;

            compressVideo(subscriber, cmd, outFile);
        }

        private void mp4CompressVideo(final Subscriber<? super String> subscriber, final String inPath, final String outPath, final File outFile, Context context) {
            VideoCompress.compressVideoLow(inPath, outPath, new VideoCompress.CompressListener() {
                @Override
                public void onStart() {
                    L.w("compress video start");
                }

                @Override
                public void onSuccess() {
                    L.w("compress video success");
                    subscriber.onNext(outPath);
                    subscriber.onCompleted();
                }

                @Override
                public void onFail() {
                    L.e("compress video  fail");
                    if (outFile.exists()) {
                        boolean delete = outFile.delete();
                    }
                    subscriber.onNext(outPath);
                    subscriber.onCompleted();
                }

                @Override
                public void onProgress(float percent) {
                    L.d("compress video progress: " + percent);
                }
            });
        }

        /**
         * Routes the Compressor outcome to the subscriber: success emits mOutPath, while failure
         * deletes any partial output so the reuse check in call does not later return it, then
         * signals onError with the reason.
         */
        private void compressVideo(final Subscriber<? super String> subscriber, String cmd, final File outFile) {
            mCompressor.execCommand(cmd, new CompressListener() {
                @Override
                public void onExecSuccess(String message) {
                    L.i("compress success " + message + "\n outPath: " + mOutPath);
                    subscriber.onNext(mOutPath);
                    subscriber.onCompleted();
                }

                @Override
                public void onExecFail(String reason) {
                    L.e("compress fail " + reason);
                    if (outFile != null)
                        outFile.delete();
                    subscriber.onError(new Throwable(reason));
                }

                @Override
                public void onExecProgress(String message) {
                    L.i("compress progress " + message);
                }
            });
        }
    }

    /**
     * Callback for the listener overloads; outPath equals inPath when the input was small, already
     * in the cache folder, or compression failed.
     */
    public interface CompressVideoListener {
        void result(String inPath, String outPath);
    }

    /**
     * Builds a fresh .mp4 path in the cache video folder, named by the current time in
     * milliseconds, and creates the folder if needed; two calls in the same millisecond get the
     * same path.
     */
    public static String getPostOutPutPath(Context context) {
        File outPutFile = new File(getCacheParentPath(context), System.currentTimeMillis()
                + ".mp4");
        if (!outPutFile.getParentFile().exists())
            outPutFile.getParentFile().mkdirs();
        return outPutFile.getPath();
    }

    private static String getCacheParentPath(Context context) {
        // Ends with a slash so a file name can be appended directly, as the constructor above
        // does.
        return context.getExternalCacheDir() + "/video/";
    }
}
