/*
 * Wraps a blocking copy in an RxJava Observable. On subscribe it opens either an HTTP response
 * body through a shared OkHttp client or a local file, and streams it into target in 8 KB chunks.
 * It emits an integer percent only when the value changes, then a final 100 and completion. Any
 * failure deletes target and reports onError. The work runs on whichever thread subscribes, so the
 * caller picks the scheduler.
 */
package com.lorbedor.presentation.ui.preview.presenter.impl;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscriber;

/**
 * Downloads a url (or copies a local path) into a file, emitting the progress in percent (0-100)
 * and completing when the file is written.
 */
class FileDownloader {
    /**
     * One client is shared by all downloads, so its connection pool is reused between calls.
     */
    private static final OkHttpClient sClient = new OkHttpClient();

    static Observable<Integer> download(final String url, final File target, final long expectedSize) {
        return Observable.create(new Observable.OnSubscribe<Integer>() {
            @Override
            public void call(Subscriber<? super Integer> subscriber) {
                try {
                    InputStream in;
                    long total;
                    // Any url starting with "http", https included, is fetched over the network.
                    // Everything else is treated as a local path.
                    if (url.startsWith("http")) {
                        Response response = sClient.newCall(new Request.Builder().url(url).build()).execute();
                        if (!response.isSuccessful()) {
                            response.close();
                            // A non-2xx response is closed and thrown. The catch below then
                            // deletes target and reports the error.
                            throw new java.io.IOException("HTTP " + response.code());
                        }
                        ResponseBody body = response.body();
                        // The server's length wins when known. An unknown length, which OkHttp
                        // reports as -1, falls back to expectedSize.
                        total = body.contentLength() > 0 ? body.contentLength() : expectedSize;
                        in = body.byteStream();
                    } else {
                        File source = new File(url.startsWith("file://") ? url.substring(7) : url);
                        total = source.length();
                        in = new FileInputStream(source);
                    }
                    try {
                        // The mkdirs result is ignored. If the directory still does not exist,
                        // FileOutputStream throws and the error path runs.
                        target.getParentFile().mkdirs();
                        OutputStream out = new FileOutputStream(target);
                        try {
                            byte[] buffer = new byte[8192];
                            long done = 0;
                            int lastPercent = -1;
                            int read;
                            // Reading also stops as soon as the subscriber unsubscribes.
                            while ((read = in.read(buffer)) != -1 && !subscriber.isUnsubscribed()) {
                                out.write(buffer, 0, read);
                                done += read;
                                // For example, 250 bytes done of 1000 total gives 25. When total
                                // is 0, every chunk reports 0.
                                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                                // Only changes are emitted. A 10 MB file read in 1280 chunks
                                // yields at most 101 progress events.
                                if (percent != lastPercent) {
                                    lastPercent = percent;
                                    // Capped at 100 because expectedSize can be smaller than the
                                    // real data. For example, 2000 bytes against an expected 1000
                                    // would otherwise give 200.
                                    subscriber.onNext(Math.min(percent, 100));
                                }
                            }
                        } finally {
                            // out is closed before in, and each close is in its own finally, so
                            // both streams close even when writing throws.
                            out.close();
                        }
                    } finally {
                        in.close();
                    }
                    // Sent even if 100 was already emitted, so subscribers can see 100 twice. An
                    // unknown total still ends at 100.
                    subscriber.onNext(100);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Removes the partly written file so a failed download never leaves a
                    // truncated file behind.
                    target.delete();
                    subscriber.onError(e);
                }
            }
        });
    }
}
