/*
 * Supplies IUserRepository to Dagger. On every get() it requests an ApiServiceProxy, the
 * GlobalEntity and an IAppParam, in that order, and hands them to
 * RepositoryModule.provideUserRepository, throwing if the module yields null.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.user.IUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUserRepositoryFactory implements Factory<IUserRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> apiServiceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  /**
   * An extra input compared with most sibling factories; the OAuth factory takes the same
   * IAppParam type.
   */
  private final Provider<IAppParam> appParamProvider;

  /**
   * All four arguments are asserted non-null, which only takes effect with assertions enabled.
   */
  public RepositoryModule_ProvideUserRepositoryFactory(RepositoryModule module, Provider<ApiServiceProxy> apiServiceProxyProvider, Provider<GlobalEntity> globalEntityProvider, Provider<IAppParam> appParamProvider) {  
    assert module != null;
    this.module = module;
    assert apiServiceProxyProvider != null;
    this.apiServiceProxyProvider = apiServiceProxyProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
    assert appParamProvider != null;
    this.appParamProvider = appParamProvider;
  }

  @Override
  public IUserRepository get() {  
    // The GlobalEntity given here resolves the current user lazily and returns CurUser.NULL
    // instead of null when none is stored.
    IUserRepository provided = module.provideUserRepository(apiServiceProxyProvider.get(), globalEntityProvider.get(), appParamProvider.get());
    // Keeps the non-@Nullable contract: a null from the module becomes an exception at injection.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IUserRepository> create(RepositoryModule module, Provider<ApiServiceProxy> apiServiceProxyProvider, Provider<GlobalEntity> globalEntityProvider, Provider<IAppParam> appParamProvider) {  
    return new RepositoryModule_ProvideUserRepositoryFactory(module, apiServiceProxyProvider, globalEntityProvider, appParamProvider);
  }
}
