/*
 * Supplies the IApplicationDataSource to the dependency graph. Each get() takes a DbHelper from
 * the held provider, passes it to provideApplicationDataSource, and returns the result after
 * checking it is not null. The factory stores only the module and the provider.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.app.IApplicationDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceModule_ProvideApplicationDataSourceFactory implements Factory<IApplicationDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  public DataSourceModule_ProvideApplicationDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    // These asserts run only with -ea. Without it, nulls are accepted here and fail at get().
    assert module != null;
    this.module = module;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public IApplicationDataSource get() {  
    // The helper provider is asked again on every call, and no instance is kept by this factory.
    IApplicationDataSource provided = module.provideApplicationDataSource(dbHelperProvider.get());
    // A null source is turned into a NullPointerException rather than handed to callers.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IApplicationDataSource> create(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    return new DataSourceModule_ProvideApplicationDataSourceFactory(module, dbHelperProvider);
  }
}
