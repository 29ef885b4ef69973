/*
 * Supplies the IAmbassadorRepository to the dependency graph. Each get() takes an ApiServiceProxy
 * and then a GlobalEntity from the held providers, passes both to provideAmbassadorRepository, and
 * returns the result only if it is not null. The factory keeps the module and the two providers,
 * with no cached repository.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.share.IAmbassadorRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAmbassadorRepositoryFactory implements Factory<IAmbassadorRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> apiServiceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideAmbassadorRepositoryFactory(RepositoryModule module, Provider<ApiServiceProxy> apiServiceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {  
    // These asserts check the three arguments only when assertions are enabled with -ea. Otherwise
    // null values are stored as they are and surface at get().
    assert module != null;
    this.module = module;
    assert apiServiceProxyProvider != null;
    this.apiServiceProxyProvider = apiServiceProxyProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IAmbassadorRepository get() {  
    // The proxy provider is evaluated before the global-entity provider, following Java's
    // left-to-right argument order. Both are asked again on every call.
    IAmbassadorRepository provided = module.provideAmbassadorRepository(apiServiceProxyProvider.get(), globalEntityProvider.get());
    // A null repository is converted to a NullPointerException so no caller receives one.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAmbassadorRepository> create(RepositoryModule module, Provider<ApiServiceProxy> apiServiceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {  
    return new RepositoryModule_ProvideAmbassadorRepositoryFactory(module, apiServiceProxyProvider, globalEntityProvider);
  }
}
