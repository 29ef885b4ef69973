/*
 * Supplies ICompanyRepository instances to Dagger by passing three dependencies, fetched from
 * their providers, to RepositoryModule.provideCompanyRepository. The module and the providers are
 * fixed at construction. Each get() asks every provider again and calls the module again, so
 * nothing is cached here.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.util.IMDGlobalManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCompanyRepositoryFactory implements Factory<ICompanyRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> apiServiceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  /**
   * Source of the IMDGlobalManager; among these repository factories, only this one takes that
   * type.
   */
  private final Provider<IMDGlobalManager> globalManagerProvider;

  /**
   * Java asserts run only when assertions are enabled. Without them a null argument is stored and
   * fails later, at get(), as a NullPointerException.
   */
  public RepositoryModule_ProvideCompanyRepositoryFactory(RepositoryModule module, Provider<ApiServiceProxy> apiServiceProxyProvider, Provider<GlobalEntity> globalEntityProvider, Provider<IMDGlobalManager> globalManagerProvider) {  
    assert module != null;
    this.module = module;
    assert apiServiceProxyProvider != null;
    this.apiServiceProxyProvider = apiServiceProxyProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
    assert globalManagerProvider != null;
    this.globalManagerProvider = globalManagerProvider;
  }

  @Override
  public ICompanyRepository get() {  
    // Arguments are evaluated left to right, so the proxy provider is asked first, then
    // GlobalEntity, then IMDGlobalManager. A provider that throws stops the call before the module
    // runs.
    ICompanyRepository provided = module.provideCompanyRepository(apiServiceProxyProvider.get(), globalEntityProvider.get(), globalManagerProvider.get());
    // A null from the module becomes an immediate error rather than being handed to the injected
    // class.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICompanyRepository> create(RepositoryModule module, Provider<ApiServiceProxy> apiServiceProxyProvider, Provider<GlobalEntity> globalEntityProvider, Provider<IMDGlobalManager> globalManagerProvider) {  
    return new RepositoryModule_ProvideCompanyRepositoryFactory(module, apiServiceProxyProvider, globalEntityProvider, globalManagerProvider);
  }
}
