/*
 * Supplies the module's OkHttpClient to the dependency graph. Each get() runs provideOkHttpClient
 * again and keeps no cache.
 */
package com.lorbedor.data.di.module;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class ApiServiceModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideOkHttpClientFactory(ApiServiceModule module) {  
    // This check runs only when the JVM enables assertions with -ea. Otherwise a null module
    // passes, and the failure shows up at the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public OkHttpClient get() {  
    OkHttpClient provided = module.provideOkHttpClient();
    // A null client stops here, so no injection site receives one.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<OkHttpClient> create(ApiServiceModule module) {  
    return new ApiServiceModule_ProvideOkHttpClientFactory(module);
  }
}
