/*
 * Binds the Application and its application Context exactly as ApplicationModule does, with the
 * same Singleton scope. This lets a component be built from this module in place of
 * ApplicationModule.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;
import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Gives the application and its context to a graph built without ApplicationModule.
 */
@dagger.Module
public class FakeApplicationModule {
    private final Application mApplication;

    public FakeApplicationModule(Application application) {
        mApplication = application;
    }

    @Singleton
    @Provides
    Application provideApplication() {
        return mApplication;
    }

    @Singleton
    @Provides
    Context provideContext() {
        // Like ApplicationModule, this returns the result of getApplicationContext, not the
        // Application passed in.
        return mApplication.getApplicationContext();
    }
}
