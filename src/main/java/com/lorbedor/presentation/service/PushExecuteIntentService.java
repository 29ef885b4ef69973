/*
 * Takes a command and a PushEntity from its start Intent and acts on the entity on the
 * IntentService worker thread. Nothing runs without an entity, and an unknown command is ignored.
 */
package com.lorbedor.presentation.service;

import android.app.IntentService;
import android.content.Intent;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.util.notification.NotificationManagerImpl;
import com.lorbedor.presentation.util.push.PushEntity;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

/**
 * Handles a push: command 1 shows its notification, command 2 (the notification was tapped)
 * opens its target.
 */
@RequireBundler
public class PushExecuteIntentService extends IntentService {

    /**
     * These values arrive as mCommand through PushExecuteIntentServiceBundler.Builder.mCommand. A
     * start without the extra leaves mCommand at 0 on a fresh instance, which matches neither
     * value.
     */
    public static final int COMMAND_SHOW = 1;
    public static final int COMMAND_OPEN = 2;

    @Arg
    int mCommand;
    @Arg
    PushEntity mPushEntity;

    public PushExecuteIntentService() {
        super("PushExecuteIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        Bundler.inject(this, intent);
        // Returns before any command when no entity was injected.
        if (mPushEntity == null) {
            return;
        }
        switch (mCommand) {
            case COMMAND_SHOW:
                // Showing goes through the notification manager from the application graph, while
                // opening calls the static NotificationManagerImpl.jump directly.
                LorbedorApp.getInstance().getApplicationComponent().notificationManager().showNotification(mPushEntity);
                break;
            case COMMAND_OPEN:
                NotificationManagerImpl.jump(getApplicationContext(), mPushEntity);
                break;
            default:
                break;
        }
    }
}
