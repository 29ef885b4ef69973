/*
 * Gives Dagger an IUpgradeRepository. get() pulls the ApiServiceProxy and GlobalEntity from the
 * providers kept since construction and returns the result of
 * RepositoryModule.provideUpgradeRepository.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideUpgradeRepositoryFactory implements Factory<IUpgradeRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> apiServiceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  /**
   * Keeps references only; the providers are not invoked until get().
   */
  public RepositoryModule_ProvideUpgradeRepositoryFactory(RepositoryModule module, Provider<ApiServiceProxy> apiServiceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {  
    assert module != null;
    this.module = module;
    assert apiServiceProxyProvider != null;
    this.apiServiceProxyProvider = apiServiceProxyProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IUpgradeRepository get() {  
    // Parameters go to the module in the order proxy, then GlobalEntity. With no login stored,
    // GlobalEntity still exists and reports an empty user id.
    IUpgradeRepository provided = module.provideUpgradeRepository(apiServiceProxyProvider.get(), globalEntityProvider.get());
    // Example: if the module returns null, get() throws NullPointerException and the caller
    // receives no repository.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Returns a new factory bound to the given module and providers.
   */
  public static Factory<IUpgradeRepository> create(RepositoryModule module, Provider<ApiServiceProxy> apiServiceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {  
    return new RepositoryModule_ProvideUpgradeRepositoryFactory(module, apiServiceProxyProvider, globalEntityProvider);
  }
}
