/*
 * Waits on the worker thread for the unread counts and hands a non-null result to subscribers as
 * EventUnReadCountUpdated, posted through a main-thread Handler. A null result posts nothing. A
 * RuntimeException from the request is logged and no event is posted.
 */
package com.lorbedor.presentation.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.EventUnReadCountUpdated;
import com.dalteza.assist.L;

import in.workarounds.bundler.annotations.RequireBundler;

/**
 * Fetches the unread counts and posts them as EventUnReadCountUpdated.
 */
@RequireBundler
public class UnReadCountIntentService extends IntentService {

    public UnReadCountIntentService() {
        super("UnReadCountIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // Declared final so the Runnable below can capture it. toBlocking().first() blocks
            // until the first count is emitted.
            final UnReadCount unReadCount = LorbedorApp.getInstance().getApplicationComponent()
                    .passportRepository().getUnReadCount().toBlocking().first();
            if (unReadCount != null) {
                // The subscribers touch their views, so the event is posted on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        MDEventBus.getBus().post(new EventUnReadCountUpdated(unReadCount));
                    }
                });
            }
        } catch (RuntimeException e) {
            L.e(e);
        }
    }
}
