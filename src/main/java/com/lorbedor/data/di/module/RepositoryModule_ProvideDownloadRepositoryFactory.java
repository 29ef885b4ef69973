/*
 * Builds the IDownloadRepository for Dagger. On each get() it fetches an OkHttpClient and an
 * IResUtil from its providers and passes them to RepositoryModule.provideDownloadRepository.
 * Unlike the other repository factories beside it, it takes neither ApiServiceProxy nor
 * GlobalEntity.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.repository.download.IDownloadRepository;
import com.lorbedor.data.util.IResUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RepositoryModule_ProvideDownloadRepositoryFactory implements Factory<IDownloadRepository> {
  private final RepositoryModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<IResUtil> resUtilProvider;

  public RepositoryModule_ProvideDownloadRepositoryFactory(RepositoryModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<IResUtil> resUtilProvider) {  
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert resUtilProvider != null;
    this.resUtilProvider = resUtilProvider;
  }

  @Override
  public IDownloadRepository get() {  
    // The client is fetched before the resource helper. Whatever the module returns is passed on
    // unchanged unless it is null.
    IDownloadRepository provided = module.provideDownloadRepository(okHttpClientProvider.get(), resUtilProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry that wraps the constructor.
   */
  public static Factory<IDownloadRepository> create(RepositoryModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<IResUtil> resUtilProvider) {  
    return new RepositoryModule_ProvideDownloadRepositoryFactory(module, okHttpClientProvider, resUtilProvider);
  }
}
