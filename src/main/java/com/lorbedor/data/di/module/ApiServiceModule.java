/*
 * Builds the network objects the dependency graph hands out: an OkHttpClient with fixed timeouts,
 * a Retrofit over that client that converts bodies with Gson and returns RxJava results, and an
 * IOkHttpManager built on the client. The Retrofit and manager methods take the client as a
 * parameter, so the graph must build the client first.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.IOkHttpManager;
import com.lorbedor.data.util.OkHttpManager;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The HTTP client and the Retrofit instance the services are made from.
 */
@Module
public class ApiServiceModule {

    @Singleton
    @Provides
    OkHttpClient provideOkHttpClient() {
        // A connection may take up to 30 seconds, and a read or write may sit idle for up to 60
        // seconds before the call fails.
        return new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    @Singleton
    @Provides
    Retrofit provideRetrofit(OkHttpClient okHttpClient) {
        return new Retrofit.Builder()
                .baseUrl(NetConstant.API)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    @Singleton
    @Provides
    IOkHttpManager provideOkHttpManager(OkHttpClient okHttpClient) {
        return new OkHttpManager(okHttpClient);
    }
}
