/*
 * Supplies an IOkHttpManager to the dependency graph. Each get() pulls an OkHttpClient from its
 * provider and passes it to the module's provideOkHttpManager. The factory keeps neither the
 * client nor the manager, so each get() repeats both steps.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.util.IOkHttpManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiServiceModule_ProvideOkHttpManagerFactory implements Factory<IOkHttpManager> {
  private final ApiServiceModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiServiceModule_ProvideOkHttpManagerFactory(ApiServiceModule module, Provider<OkHttpClient> okHttpClientProvider) {  
    // These asserts run only under -ea. Without it, a null module or provider is not caught until
    // get().
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public IOkHttpManager get() {  
    // The client provider runs before the module method, so an error while building the client
    // surfaces from this get().
    IOkHttpManager provided = module.provideOkHttpManager(okHttpClientProvider.get());
    // A null manager becomes a NullPointerException here instead of reaching the code that asked
    // for it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IOkHttpManager> create(ApiServiceModule module, Provider<OkHttpClient> okHttpClientProvider) {  
    return new ApiServiceModule_ProvideOkHttpManagerFactory(module, okHttpClientProvider);
  }
}
