/*
 * Supplies the app parameter and address objects to the dependency graph.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.net.common.AppParam;
import com.lorbedor.data.net.common.AppUrl;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The app key, secret and server addresses.
 */
@Module
public class ApiConfigModule {

    /**
     * The Singleton scope makes the component create AppParam once and return that same instance
     * each time.
     */
    @Singleton
    @Provides
    IAppParam provideAppParam() {
        return new AppParam();
    }

    @Singleton
    @Provides
    IAppUrl provideAppUrl() {
        return new AppUrl();
    }
}
