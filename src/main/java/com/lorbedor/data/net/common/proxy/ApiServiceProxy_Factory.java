/*
 * Creates ApiServiceProxy instances for Dagger: each get() call takes the current values from the
 * three providers and builds a new proxy object with them.
 */
package com.lorbedor.data.net.common.proxy;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceProxy_Factory implements Factory<ApiServiceProxy> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<IAppParam> appParamProvider;

  public ApiServiceProxy_Factory(Provider<Retrofit> retrofitProvider, Provider<GlobalEntity> globalEntityProvider, Provider<IAppParam> appParamProvider) {  
    // These asserts check that no provider is null, but only when the JVM runs with assertions
    // enabled; otherwise a null provider fails later, in get().
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
    assert appParamProvider != null;
    this.appParamProvider = appParamProvider;
  }

  @Override
  public ApiServiceProxy get() {  
    return new ApiServiceProxy(retrofitProvider.get(), globalEntityProvider.get(), appParamProvider.get());
  }

  /**
   * Static way to build the factory from the same three providers.
   */
  public static Factory<ApiServiceProxy> create(Provider<Retrofit> retrofitProvider, Provider<GlobalEntity> globalEntityProvider, Provider<IAppParam> appParamProvider) {  
    return new ApiServiceProxy_Factory(retrofitProvider, globalEntityProvider, appParamProvider);
  }
}
