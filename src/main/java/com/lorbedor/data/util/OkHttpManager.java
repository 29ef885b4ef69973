/*
 * Wraps one OkHttpClient so that all of its queued and running calls can be cancelled through its
 * dispatcher.
 */
package com.lorbedor.data.util;

import okhttp3.OkHttpClient;

/**
 * The shared HTTP client.
 */
public class OkHttpManager implements IOkHttpManager {

    private final OkHttpClient mOkHttpClient;

    public OkHttpManager(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
    }

    @Override
    public void cancelAllRequests() {
        mOkHttpClient.dispatcher().cancelAll();
    }
}
