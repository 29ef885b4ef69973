/*
 * Waits on the worker thread for the onboarding status request, then posts
 * OnBoardStatusUpdateEvent on the main thread. The event itself carries no data. If the request
 * throws, the error is logged and no event is posted.
 */
package com.lorbedor.presentation.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.OnBoardStatusUpdateEvent;
import com.dalteza.assist.L;

import in.workarounds.bundler.annotations.RequireBundler;

/**
 * Fetches the user's onboarding status and posts OnBoardStatusUpdateEvent.
 */
@RequireBundler
public class OnBoardIntentService extends IntentService {

    public OnBoardIntentService() {
        super("OnBoardIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {
            // The emitted value is discarded; only the completion of the request matters here.
            LorbedorApp.getInstance().getApplicationComponent().useRepository().getOnBoardStatus().toBlocking().first();
            // The subscribers touch their views, so the event is posted on the main thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    MDEventBus.getBus().post(new OnBoardStatusUpdateEvent());
                }
            });
        } catch (RuntimeException e) {
            L.e(e);
        }
    }
}
