/*
 * Downloads a URL into a local file as an RxJava stream of Progress values, resuming by sending a
 * Range request that starts at the file's current length and appending the body. A synchronized
 * set of keys, each the URL joined with the file path, marks which downloads may keep running.
 * download adds the key, the copy loop in executeDownload checks it before every read, and
 * cancelDownload removes it to stop that loop. Error paths and unsubscribe remove the key. When
 * the server answers 416 or the size check fails, the retryWhen handler deletes the file, switches
 * the task to overwrite mode, re-adds the key and resubscribes.
 */
package com.lorbedor.data.repository.download.impl;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.exception.download.DownloadCanceledException;
import com.lorbedor.data.repository.download.DownloadTaskWrapper;
import com.lorbedor.data.repository.download.IDownloadRepository;
import com.lorbedor.data.repository.download.Progress;
import com.lorbedor.data.util.IResUtil;
import com.dalteza.assist.L;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Func1;

@Singleton
public class DownloadRepositoryImpl implements IDownloadRepository {

    /**
     * These are messages of the RuntimeExceptions thrown inside the subscribe body, and the
     * retryWhen handler matches errors by these exact strings to decide on a fresh download.
     */
    private static final String ERROR_MSG_416 = "416";
    private static final String ERROR_MSG_WRONG_SIZE = "文件大小错误";

    private final IResUtil mResUtil;
    private final OkHttpClient mOkHttpClient;
    /**
     * Holds the keys of downloads allowed to continue, in a synchronized set so that add, remove
     * and contains calls from different callers don't interleave.
     */
    private final Set<String> executingTasks = Collections.synchronizedSet(new HashSet<String>());


    @Inject
    public DownloadRepositoryImpl(OkHttpClient okHttpClient, IResUtil resUtil) {
        mOkHttpClient = okHttpClient;
        mResUtil = resUtil;
    }

    @Override
    public Observable<Progress> download(@NonNull final String url, @NonNull final String filePath, final long fileSize, boolean overwriteFile) {
        // Identifies the task in executingTasks, and cancelDownload must build the same url +
        // filePath string to find it.
        final String key = url + filePath;
        // Mutable holder shared by every subscription, so the overwrite flag set by the retry
        // handler is seen by the next attempt.
        final DownloadTaskWrapper downloadTaskWrapper = new DownloadTaskWrapper(url, filePath, fileSize, overwriteFile);
        Observable<Progress> observable = Observable.create(new Observable.OnSubscribe<Progress>() {
            @Override
            public void call(final Subscriber<? super Progress> subscriber) {
                File file = null;
                Response response;
                try {
                    if (TextUtils.isEmpty(downloadTaskWrapper.getFilePath())) {
                        throw new IllegalArgumentException("filePath cant be null");
                    }

                    file = new File(downloadTaskWrapper.getFilePath());

                    // A non-empty file whose length already equals the expected size is reported
                    // as finished without any request, unless overwriting was asked for.
                    if (file.exists() && file.length() != 0 && (downloadTaskWrapper.getFileSize() == file.length()) && !downloadTaskWrapper.isOverwriteFile()) {
                        Progress loadProgress = new Progress(downloadTaskWrapper.getFileSize(), downloadTaskWrapper.getFileSize(), true, false);
                        subscriber.onNext(loadProgress);
                        subscriber.onCompleted();
                        return;
                    }

                    // Overwriting deletes the old file first so the Range request below starts at
                    // byte 0, and a failed delete ends in an error instead of appending to old
                    // data.
                    if (file.exists() && downloadTaskWrapper.isOverwriteFile()) {
                        boolean isSuccess = file.delete();
                        if (!isSuccess) {
                            subscriber.onError(new Exception(mResUtil.getString(R.string.file_delete_fail_please_check_auth)));
                            executingTasks.remove(key);
                            return;
                        }
                    }

                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();
                    }
                    try {
                        // createNewFile returning false and createNewFile throwing both end the
                        // stream with the same localized error and free the key.
                        if (!file.exists() && !file.createNewFile()) {
                            subscriber.onError(new Exception(mResUtil.getString(R.string.file_create_fail_please_check_auth)));
                            executingTasks.remove(key);
                            return;
                        }
                    } catch (IOException e) {
                        L.e(e);
                        subscriber.onError(new Exception(mResUtil.getString(R.string.file_create_fail_please_check_auth)));
                        executingTasks.remove(key);
                        return;
                    }

                    // Range asks for everything from the current file length onward, so a 400-byte
                    // partial file sends bytes=400-, and identity encoding keeps the body's byte
                    // count equal to what is written.
                    Request request = new Request.Builder()
                            .url(downloadTaskWrapper.getUrl())
                            .header("Range", "bytes=" + file.length() + "-")
                            .header("Accept-Encoding", "identity")
                            .build();

                    Call call = mOkHttpClient.newCall(request);
                    response = call.execute();
                    switch (response.code()) {
                        case 200:
                            break;
                        case 206:
                            break;
                        // The exception escapes this OnSubscribe as an error and reaches the
                        // retryWhen handler, which restarts from byte 0.
                        case 416:
                            response.close();
                            throw new RuntimeException(ERROR_MSG_416);
                        default:
                            // For any other status, an empty placeholder file is only scheduled
                            // for deletion at JVM exit, not removed now.
                            if (file.length() == 0) {
                                file.deleteOnExit();
                            }
                            subscriber.onError(new Exception(mResUtil.getString(R.string.download_fail_format, "HTTP code error: " + response.code())));
                            response.close();
                            executingTasks.remove(key);
                            return;
                    }
                } catch (IOException e) {
                    if (file.length() == 0) {
                        file.deleteOnExit();
                    }
                    subscriber.onError(new Exception(mResUtil.getString(R.string.download_fail_format, "request failed"), e));
                    executingTasks.remove(key);
                    return;
                }

                //下面已经有追加Range后的长度
                long totalLength = file.length() + response.body().contentLength();

                // totalLength adds the bytes on disk to the body length, so a 206 answer with a
                // 600-byte body after 400 local bytes gives 1000. A 200 with an empty body leaves
                // it equal to the file length, which counts as already complete.
                if (response.code() == 200 && totalLength == file.length()) {
                    Progress loadProgress = new Progress(totalLength, totalLength, true, false);
                    subscriber.onNext(loadProgress);
                    subscriber.onCompleted();
                    response.close();
                    executingTasks.remove(key);
                    return;
                }
                //重新需要从头下载的
                else if (!downloadTaskWrapper.isOverwriteFile() && totalLength != downloadTaskWrapper.getFileSize()) {
                    response.close();
                    throw new RuntimeException(ERROR_MSG_WRONG_SIZE);
                }

                BufferedInputStream is = new BufferedInputStream(response.body().byteStream());
                RandomAccessFile outputStream;
                try {
                    outputStream = new RandomAccessFile(file, "rw");
                } catch (FileNotFoundException e) {
                    subscriber.onError(e);
                    response.close();
                    executingTasks.remove(key);
                    return;
                }

                try {
                    // executeDownload emits the remaining Progress values and ends the stream
                    // itself on success or cancellation, so only IO failures come back here.
                    executeDownload(subscriber, is, outputStream, totalLength, key);
                } catch (IOException e) {
                    if (file.length() == 0) {
                        file.deleteOnExit();
                    }
                    subscriber.onError(e);
                    executingTasks.remove(key);
                    return;
                }
            }
        }).doOnUnsubscribe(new Action0() {
            @Override
            public void call() {
                // Removing the key here also stops a running copy loop at its next check.
                executingTasks.remove(key);
            }
        }).retryWhen(new Func1<Observable<? extends Throwable>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Throwable> observable) {
                return observable.flatMap(new Func1<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> call(Throwable throwable) {
                        // Only the two tagged messages lead to a retry; any other error, including
                        // one with a null or empty message, frees the key and is passed on.
                        if (!TextUtils.isEmpty(throwable.getMessage())) {
                            switch (throwable.getMessage()) {
                                case ERROR_MSG_416:
                                    File file = new File(downloadTaskWrapper.getFilePath());
                                    // The retry runs only if the file is gone or could be deleted.
                                    // It sets overwrite so the next attempt starts at byte 0 and
                                    // re-adds the key that the error path cleared; emitting true
                                    // resubscribes the whole source.
                                    if (!file.exists() || file.delete()) {
                                        downloadTaskWrapper.setOverwriteFile(true);
                                        executingTasks.add(key);
                                        return Observable.just(true);
                                    }
                                    break;
                                case ERROR_MSG_WRONG_SIZE:
                                    File wrongSizeFile = new File(downloadTaskWrapper.getFilePath());
                                    if (!wrongSizeFile.exists() || wrongSizeFile.delete()) {
                                        downloadTaskWrapper.setOverwriteFile(true);
                                        executingTasks.add(key);
                                        return Observable.just(true);
                                    }
                                    break;
                            }
                        }
                        executingTasks.remove(key);
                        return Observable.error(throwable);
                    }
                });
            }
        });
        // Registered when the Observable is built, so the key exists before any subscription.
        executingTasks.add(key);
        return observable;
    }

    /**
     * Copies the body to the end of the file in reads of up to 1024 bytes, emitting Progress from
     * the file's current length up to totalLength.
     */
    private void executeDownload(Subscriber<? super Progress> subscriber, InputStream is, RandomAccessFile outputStream, long totalLength, @NonNull String key) throws IOException {
        final double DIFF_PERCENT = 0.01;
        Progress loadProgress;
        byte[] buffer = new byte[1024];
        int len;
        // Counting starts from the bytes already on disk, so resumed downloads report overall
        // progress.
        long progress = outputStream.length();
        try {
            loadProgress = new Progress(progress, totalLength, false, false);
            subscriber.onNext(loadProgress);
            outputStream.seek(outputStream.length());
            while (true) {
                // A missing key means cancelDownload or unsubscribe removed it, and the loop ends
                // with DownloadCanceledException.
                if (executingTasks.contains(key)) {
                    if ((len = is.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                        progress += len;
                        // A new Progress goes out only after more than 1% of totalLength has
                        // arrived since the last one. With totalLength 1,000,000 and full reads,
                        // that is every tenth read, since 10 × 1024 = 10,240 exceeds 10,000.
                        if ((progress - loadProgress.getProgress()) * 1.0f / totalLength > DIFF_PERCENT) {
                            loadProgress = new Progress(progress, totalLength, false, false);
                            subscriber.onNext(loadProgress);
                        }
                    } else {
                        // At end of stream, progress is set to totalLength so the final emission
                        // shows the full size and is marked done.
                        progress = totalLength;
                        loadProgress = new Progress(progress, totalLength, true, false);
                        //download finish
                        subscriber.onNext(loadProgress);
                        subscriber.onCompleted();
                        executingTasks.remove(key);
                        break;
                    }
                } else {
                    // The key is already absent on this path, so nothing is removed.
                    subscriber.onError(new DownloadCanceledException());
                    break;
                }
            }
        } catch (IOException e) {
            // Read and write failures are rethrown with a localized message, keeping the original
            // as the cause.
            throw new IOException(mResUtil.getString(R.string.download_fail_format, "IO error"), e);
        } finally {
            // Both streams are closed on every exit, and an exception thrown while closing
            // replaces any exception from the loop.
            try {
                outputStream.close();
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                throw new IOException(mResUtil.getString(R.string.download_fail_format, "IO close error"), e);
            }
        }
    }

    @Override
    public Observable<Boolean> cancelDownload(@NonNull String url, @NonNull String filePath) {
        String key = url + filePath;
        // Yields true when the key was absent or has been removed, and the copy loop notices the
        // removal before its next read.
        return Observable.just(!executingTasks.contains(key) || executingTasks.remove(key));
    }
}
