/*
 * Fetches a page with OkHttp and emits the trimmed text of the first title element, then
 * completes. If no title is found, or it is blank, the requested address is emitted instead. The
 * call blocks on whichever thread subscribes. I/O errors and rejected addresses go to onError.
 */
package com.lorbedor.data.util.onsubscribe;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.Observable;
import rx.Subscriber;

/**
 * Loads a web page and emits its title, or the address itself when the page has none.
 */
public class TitleExtractorOnSubscribe implements Observable.OnSubscribe<String> {

    /**
     * The reluctant match with DOTALL catches a title that spans several lines and stops at the
     * first closing tag; [^>]* lets the opening tag carry attributes.
     */
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private final OkHttpClient mOkHttpClient;
    private final String mUrl;

    public TitleExtractorOnSubscribe(OkHttpClient okHttpClient, String url) {
        mOkHttpClient = okHttpClient;
        mUrl = url;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        try {
            Request request = new Request.Builder().url(mUrl).build();
            Response response = mOkHttpClient.newCall(request).execute();
            try {
                String html = response.body() == null ? "" : response.body().string();
                Matcher matcher = TITLE.matcher(html);
                String title = matcher.find() ? matcher.group(1).trim() : "";
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(title.isEmpty() ? mUrl : title);
                    subscriber.onCompleted();
                }
            } finally {
                response.close();
            }
        } catch (IOException | IllegalArgumentException e) {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onError(e);
            }
        }
    }
}
