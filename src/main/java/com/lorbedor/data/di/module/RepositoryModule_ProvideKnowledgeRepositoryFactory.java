/*
 * Supplies IKnowledgeRepository to Dagger. On each get() three providers are asked in turn
 * (ApiServiceProxy, OkHttpClient and GlobalEntity), and their values go to
 * RepositoryModule.provideKnowledgeRepository. Besides the API proxy, this factory also hands over
 * a raw OkHttpClient, as the download factory does.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RepositoryModule_ProvideKnowledgeRepositoryFactory implements Factory<IKnowledgeRepository> {
  private final RepositoryModule module;

  private final Provider<ApiServiceProxy> apiServiceProxyProvider;

  /**
   * Provider of the HTTP client passed alongside the API proxy; it is queried on every get(), not
   * once.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public RepositoryModule_ProvideKnowledgeRepositoryFactory(RepositoryModule module, Provider<ApiServiceProxy> apiServiceProxyProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<GlobalEntity> globalEntityProvider) {  
    assert module != null;
    this.module = module;
    assert apiServiceProxyProvider != null;
    this.apiServiceProxyProvider = apiServiceProxyProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IKnowledgeRepository get() {  
    // The parameter order of provideKnowledgeRepository is proxy, client, GlobalEntity, and the
    // providers are called in that order.
    IKnowledgeRepository provided = module.provideKnowledgeRepository(apiServiceProxyProvider.get(), okHttpClientProvider.get(), globalEntityProvider.get());
    // A null repository is treated as an error here and is never returned to the injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IKnowledgeRepository> create(RepositoryModule module, Provider<ApiServiceProxy> apiServiceProxyProvider, Provider<OkHttpClient> okHttpClientProvider, Provider<GlobalEntity> globalEntityProvider) {  
    return new RepositoryModule_ProvideKnowledgeRepositoryFactory(module, apiServiceProxyProvider, okHttpClientProvider, globalEntityProvider);
  }
}
