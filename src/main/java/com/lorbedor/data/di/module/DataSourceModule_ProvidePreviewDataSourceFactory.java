/*
 * Supplies the IPreviewDataSource to the dependency graph. Each get() asks the DbHelper provider
 * for a helper, calls providePreviewDataSource with it, and rejects a null result. The factory
 * stores only the module and the provider, so it keeps no instance from one call to the next.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.preview.IPreviewDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceModule_ProvidePreviewDataSourceFactory implements Factory<IPreviewDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  public DataSourceModule_ProvidePreviewDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    // These checks run only under -ea. Without it, a null module or provider is caught later, at
    // get().
    assert module != null;
    this.module = module;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public IPreviewDataSource get() {  
    // Both steps repeat on every call, because the factory holds no source of its own.
    IPreviewDataSource provided = module.providePreviewDataSource(dbHelperProvider.get());
    // A null preview source produces a NullPointerException here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IPreviewDataSource> create(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    return new DataSourceModule_ProvidePreviewDataSourceFactory(module, dbHelperProvider);
  }
}
