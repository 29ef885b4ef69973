/*
 * Schedules four repeating background jobs with AlarmManager and cancels them again. start()
 * creates each job's PendingIntent only while its field is null. Two intents built through Bundler
 * fire every minute, and ContactIntentService and GroupIntentService fire hourly, all on the
 * elapsed-realtime clock from the same instant. stop() finds each alarm by the same request code
 * and intent, cancels it and nulls the field so start() can schedule again. runningBackground()
 * only raises a static flag.
 */
package com.lorbedor.presentation.util.polling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.presentation.service.ContactIntentService;
import com.lorbedor.presentation.service.GroupIntentService;

import in.workarounds.bundler.Bundler;

public class PollingManagerImpl implements IPollingManager {

    /**
     * Each field stays null until start() on this instance schedules its job, and is null again
     * after stop(). The null check keeps a second start() from registering the alarm twice.
     */
    private PendingIntent mBgTaskPendingIntent;
    private PendingIntent mBgPushCheckingPendingIntent;
    private PendingIntent mBgContactTaskPendingIntent;
    private PendingIntent mBgGroupTaskPendingIntent;
    private final Context mContext;
    /**
     * Seconds; multiplied by 1000 where used, so the minute jobs repeat every 60000 ms.
     */
    private static final int PERIOD = 60; // second, every 1 minute

    public PollingManagerImpl(Context context) {
        mContext = context;
    }

    @Override public void start() {
        AlarmManager am = (AlarmManager)mContext.getSystemService(Context.ALARM_SERVICE);
        // All four alarms share this one reading, so each first fires immediately.
        // ELAPSED_REALTIME counts time since boot and does not wake a sleeping device to deliver.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if(mBgTaskPendingIntent == null){
            Intent im = Bundler.executorIntentService(3).intent(mContext);
            // Request code 3 is also what stop() uses to look this PendingIntent up, so the two
            // must change together. FLAG_UPDATE_CURRENT keeps an existing matching PendingIntent
            // and replaces its extras with this intent's.
            mBgTaskPendingIntent = PendingIntent.getService(mContext, 3, im, PendingIntent.FLAG_UPDATE_CURRENT);
            am.setRepeating(AlarmManager.ELAPSED_REALTIME,
                elapsedRealtime, PERIOD * 1000, mBgTaskPendingIntent);
        }

        if(mBgPushCheckingPendingIntent == null){
            Intent im = Bundler.executorIntentService(4).intent(mContext);
            // Code 4 keeps this PendingIntent distinct from the code-3 one.
            mBgPushCheckingPendingIntent = PendingIntent.getService(mContext, 4, im, PendingIntent.FLAG_UPDATE_CURRENT);
            am.setRepeating(AlarmManager.ELAPSED_REALTIME,
                    elapsedRealtime, PERIOD * 1000, mBgPushCheckingPendingIntent);
        }

        if(mBgContactTaskPendingIntent == null){
            Intent im = new Intent(mContext, ContactIntentService.class);
            mBgContactTaskPendingIntent = PendingIntent.getService(mContext, 1, im, PendingIntent.FLAG_UPDATE_CURRENT);
            // AlarmManager.INTERVAL_HOUR is 3600000 ms, sixty times the period of the two jobs
            // above.
            am.setRepeating(AlarmManager.ELAPSED_REALTIME,
                    elapsedRealtime, AlarmManager.INTERVAL_HOUR, mBgContactTaskPendingIntent);
        }

        if(mBgGroupTaskPendingIntent == null){
            Intent im = new Intent(mContext, GroupIntentService.class);
            mBgGroupTaskPendingIntent = PendingIntent.getService(mContext, 2, im, PendingIntent.FLAG_UPDATE_CURRENT);
            am.setRepeating(AlarmManager.ELAPSED_REALTIME,
                    elapsedRealtime, AlarmManager.INTERVAL_HOUR, mBgGroupTaskPendingIntent);
        }
    }

    /**
     * Fields belong to this instance: a new instance starts with all of them null, so stop() looks
     * up any alarm still set under the same request code. Clearing each field lets a later start()
     * schedule again.
     */
    @Override public void stop() {
        AlarmManager am = (AlarmManager)mContext.getSystemService(Context.ALARM_SERVICE);
        if(mBgTaskPendingIntent == null){
            // FLAG_NO_CREATE returns an existing matching PendingIntent, or null without creating
            // one. An alarm set by another instance can still be cancelled, and a missing one is
            // skipped.
            mBgTaskPendingIntent = PendingIntent.getService(mContext, 3, Bundler.executorIntentService(3).intent(mContext), PendingIntent.FLAG_NO_CREATE);
        }
        if(mBgTaskPendingIntent != null){
            am.cancel(mBgTaskPendingIntent);
            mBgTaskPendingIntent = null;
        }
        if(mBgPushCheckingPendingIntent == null){
            mBgPushCheckingPendingIntent = PendingIntent.getService(mContext, 4, Bundler.executorIntentService(4).intent(mContext), PendingIntent.FLAG_NO_CREATE);
        }
        if(mBgPushCheckingPendingIntent != null) {
            am.cancel(mBgPushCheckingPendingIntent);
            mBgPushCheckingPendingIntent = null;
        }

        if(mBgContactTaskPendingIntent == null){
            mBgContactTaskPendingIntent = PendingIntent.getService(mContext, 1, new Intent(mContext, ContactIntentService.class), PendingIntent.FLAG_NO_CREATE);
        }
        if(mBgContactTaskPendingIntent != null) {
            am.cancel(mBgContactTaskPendingIntent);
            mBgContactTaskPendingIntent = null;
        }

        if(mBgGroupTaskPendingIntent == null){
            mBgGroupTaskPendingIntent = PendingIntent.getService(mContext, 2, new Intent(mContext, GroupIntentService.class), PendingIntent.FLAG_NO_CREATE);
        }
        if(mBgGroupTaskPendingIntent != null) {
            am.cancel(mBgGroupTaskPendingIntent);
            mBgGroupTaskPendingIntent = null;
        }
    }

    @Override public void runningBackground() {
        // Sets the static flag only; no alarm is started or stopped here.
        LorbedorApp.isRunningBackground = true;
    }
}
