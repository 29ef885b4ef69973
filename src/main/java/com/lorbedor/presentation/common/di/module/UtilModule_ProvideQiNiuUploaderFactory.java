/*
 * Supplies an IQiNiuUploader made by UtilModule.provideQiNiuUploader from an IQiNiuRepository and
 * an IQiNiuDataSource, turning a null result into a NullPointerException.
 */
package com.lorbedor.presentation.common.di.module;

import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.domain.interactor.qiniu.IQiNiuUploader;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UtilModule_ProvideQiNiuUploaderFactory implements Factory<IQiNiuUploader> {
  private final UtilModule module;

  /**
   * Repository dependency, resolved first on each get().
   */
  private final Provider<IQiNiuRepository> qiNiuRepositoryProvider;

  private final Provider<IQiNiuDataSource> qiNiuDataSourceProvider;

  public UtilModule_ProvideQiNiuUploaderFactory(
      UtilModule module,
      Provider<IQiNiuRepository> qiNiuRepositoryProvider,
      Provider<IQiNiuDataSource> qiNiuDataSourceProvider) {
    // These asserts guard construction only when assertions are enabled; otherwise nulls surface
    // later in get().
    assert module != null;
    this.module = module;
    assert qiNiuRepositoryProvider != null;
    this.qiNiuRepositoryProvider = qiNiuRepositoryProvider;
    assert qiNiuDataSourceProvider != null;
    this.qiNiuDataSourceProvider = qiNiuDataSourceProvider;
  }

  @Override
  public IQiNiuUploader get() {
    // Both providers are resolved on each call, repository first, and passed by position; their
    // distinct types keep a swapped order from compiling.
    IQiNiuUploader provided = module.provideQiNiuUploader(qiNiuRepositoryProvider.get(), qiNiuDataSourceProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IQiNiuUploader> create(
      UtilModule module,
      Provider<IQiNiuRepository> qiNiuRepositoryProvider,
      Provider<IQiNiuDataSource> qiNiuDataSourceProvider) {
    // Static counterpart to the constructor, with the same two providers.
    return new UtilModule_ProvideQiNiuUploaderFactory(module, qiNiuRepositoryProvider, qiNiuDataSourceProvider);
  }
}
