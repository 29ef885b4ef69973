/*
 * Produces ITaskRepository for Dagger by passing an ApiServiceProxy and the GlobalEntity to
 * RepositoryModule.provideTaskRepository each time get() runs.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.task.ITaskRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideTaskRepositoryFactory implements Factory<ITaskRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> apiServiceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  /**
   * The module and providers are asserted non-null, but the assertions only run when enabled.
   */
  public RepositoryModule_ProvideTaskRepositoryFactory(RepositoryModule module, Provider<ApiServiceProxy> apiServiceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {  
    assert module != null;
    this.module = module;
    assert apiServiceProxyProvider != null;
    this.apiServiceProxyProvider = apiServiceProxyProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public ITaskRepository get() {  
    // Both lookups and the module call repeat on every get(); an exception from any of them leaves
    // get() without a result.
    ITaskRepository provided = module.provideTaskRepository(apiServiceProxyProvider.get(), globalEntityProvider.get());
    // Enforces that provideTaskRepository, not being @Nullable, never hands back null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static form of the constructor.
   */
  public static Factory<ITaskRepository> create(RepositoryModule module, Provider<ApiServiceProxy> apiServiceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {  
    return new RepositoryModule_ProvideTaskRepositoryFactory(module, apiServiceProxyProvider, globalEntityProvider);
  }
}
