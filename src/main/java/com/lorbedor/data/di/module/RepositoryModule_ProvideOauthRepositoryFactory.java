/*
 * Supplies IOauthRepository to Dagger, built by RepositoryModule.provideOauthRepository from four
 * values: an ApiServiceProxy, the GlobalEntity with the stored login, an IAppParam and an IAppUrl.
 * It needs the most inputs among these repository factories. Each get() requests all four anew, in
 * that order, before the module runs.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.oauth.IOauthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideOauthRepositoryFactory implements Factory<IOauthRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> apiServiceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  /**
   * IAppParam source; the user repository factory takes the same type.
   */
  private final Provider<IAppParam> appParamProvider;

  /**
   * Source of the IAppUrl; no other repository factory here takes one.
   */
  private final Provider<IAppUrl> appUrlProvider;

  public RepositoryModule_ProvideOauthRepositoryFactory(RepositoryModule module, Provider<ApiServiceProxy> apiServiceProxyProvider, Provider<GlobalEntity> globalEntityProvider, Provider<IAppParam> appParamProvider, Provider<IAppUrl> appUrlProvider) {  
    assert module != null;
    this.module = module;
    assert apiServiceProxyProvider != null;
    this.apiServiceProxyProvider = apiServiceProxyProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
    assert appParamProvider != null;
    this.appParamProvider = appParamProvider;
    assert appUrlProvider != null;
    this.appUrlProvider = appUrlProvider;
  }

  @Override
  public IOauthRepository get() {  
    // If any of the four providers throws, the later ones are not called and no repository is
    // made.
    IOauthRepository provided = module.provideOauthRepository(apiServiceProxyProvider.get(), globalEntityProvider.get(), appParamProvider.get(), appUrlProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Mirrors the constructor's five parameters in the same order.
   */
  public static Factory<IOauthRepository> create(RepositoryModule module, Provider<ApiServiceProxy> apiServiceProxyProvider, Provider<GlobalEntity> globalEntityProvider, Provider<IAppParam> appParamProvider, Provider<IAppUrl> appUrlProvider) {  
    return new RepositoryModule_ProvideOauthRepositoryFactory(module, apiServiceProxyProvider, globalEntityProvider, appParamProvider, appUrlProvider);
  }
}
