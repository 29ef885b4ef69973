/*
 * Supplies the Retrofit instance to the dependency graph. Each get() first takes an OkHttpClient
 * from the held provider, then calls provideRetrofit with it. Nothing is cached here, so every
 * call builds a new Retrofit unless the caller scopes the factory.
 */
package com.lorbedor.data.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class ApiServiceModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ApiServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The asserts guard against null arguments only when assertions are enabled. Otherwise nulls are
   * stored as they are.
   */
  public ApiServiceModule_ProvideRetrofitFactory(ApiServiceModule module, Provider<OkHttpClient> okHttpClientProvider) {  
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {  
    // The client is fetched on each call, so a provider that returns one shared client gives every
    // Retrofit built here that same client.
    Retrofit provided = module.provideRetrofit(okHttpClientProvider.get());
    // A null Retrofit from the module is refused here with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Retrofit> create(ApiServiceModule module, Provider<OkHttpClient> okHttpClientProvider) {  
    return new ApiServiceModule_ProvideRetrofitFactory(module, okHttpClientProvider);
  }
}
