/*
 * Hands the activity given to the constructor to a Dagger graph, so bindings that need an Activity
 * receive that same instance.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Activity;

import com.lorbedor.data.scope.PerActivity;

import dagger.Provides;

/**
 * Gives the screen that builds a per-activity graph.
 */
@dagger.Module
public class ActivityModule {
    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        mActivity = activity;
    }

    @PerActivity
    @Provides
    Activity activity() {
        return mActivity;
    }
}
