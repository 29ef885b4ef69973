/*
 * Supplies the IQiNiuDataSource to the dependency graph. Each get() fetches a DbHelper from its
 * provider, passes it to provideQiNiuDataSource, and throws if the module gives back null. Only
 * the module and the helper provider are held, with no cached source.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceModule_ProvideQiNiuDataSourceFactory implements Factory<IQiNiuDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  public DataSourceModule_ProvideQiNiuDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    // These asserts take effect only with assertions enabled. Otherwise nulls are accepted.
    assert module != null;
    this.module = module;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public IQiNiuDataSource get() {  
    // The helper is requested again on every call before the module builds the source.
    IQiNiuDataSource provided = module.provideQiNiuDataSource(dbHelperProvider.get());
    // A null result stops here and is never returned to a caller.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IQiNiuDataSource> create(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    return new DataSourceModule_ProvideQiNiuDataSourceFactory(module, dbHelperProvider);
  }
}
