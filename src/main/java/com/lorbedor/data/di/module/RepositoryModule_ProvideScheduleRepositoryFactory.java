/*
 * Hands out IScheduleRepository for Dagger. Each get() gathers an ApiServiceProxy and the
 * GlobalEntity from the providers and passes them to RepositoryModule.provideScheduleRepository.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.schedule.IScheduleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RepositoryModule_ProvideScheduleRepositoryFactory implements Factory<IScheduleRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> apiServiceProxyProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  /**
   * A factory is bound to one module instance for its whole life; using a different
   * RepositoryModule needs a new factory.
   */
  public RepositoryModule_ProvideScheduleRepositoryFactory(RepositoryModule module, Provider<ApiServiceProxy> apiServiceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {  
    assert module != null;
    this.module = module;
    assert apiServiceProxyProvider != null;
    this.apiServiceProxyProvider = apiServiceProxyProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IScheduleRepository get() {  
    // No caching: two calls to get() make two module calls, each with freshly requested
    // dependencies.
    IScheduleRepository provided = module.provideScheduleRepository(apiServiceProxyProvider.get(), globalEntityProvider.get());
    // The check turns a null return into an error at the point of injection.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Thin static wrapper over the constructor.
   */
  public static Factory<IScheduleRepository> create(RepositoryModule module, Provider<ApiServiceProxy> apiServiceProxyProvider, Provider<GlobalEntity> globalEntityProvider) {  
    return new RepositoryModule_ProvideScheduleRepositoryFactory(module, apiServiceProxyProvider, globalEntityProvider);
  }
}
