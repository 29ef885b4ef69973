/*
 * Supplies the IDownloadUploadDataSource to the dependency graph. Each get() takes a DbHelper from
 * the held provider, passes it to provideDownloadUploadDataSource, and returns the source after a
 * null check. The factory keeps only the module and the helper provider, so each call builds
 * through the module again.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceModule_ProvideDownloadUploadDataSourceFactory implements Factory<IDownloadUploadDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  public DataSourceModule_ProvideDownloadUploadDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    // These assertions guard against null arguments only with -ea. Without it, the nulls are
    // stored.
    assert module != null;
    this.module = module;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public IDownloadUploadDataSource get() {  
    // The helper provider runs first, so a failure in building the helper is reported from this
    // call.
    IDownloadUploadDataSource provided = module.provideDownloadUploadDataSource(dbHelperProvider.get());
    // A null source is rejected here instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IDownloadUploadDataSource> create(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    return new DataSourceModule_ProvideDownloadUploadDataSourceFactory(module, dbHelperProvider);
  }
}
