/*
 * Supplies the IRegisterDataSource to the dependency graph. Each get() takes a DbHelper from the
 * held provider, passes it to provideRegisterDataSource, and checks the result for null before
 * returning it. The factory keeps only the module and the provider, so every call builds through
 * the module again.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.register.IRegisterDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceModule_ProvideRegisterDataSourceFactory implements Factory<IRegisterDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  public DataSourceModule_ProvideRegisterDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    // These null checks work only when the JVM runs with -ea. Without it, they are skipped.
    assert module != null;
    this.module = module;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public IRegisterDataSource get() {  
    // No instance is cached: each get() repeats the helper lookup and the module call.
    IRegisterDataSource provided = module.provideRegisterDataSource(dbHelperProvider.get());
    // A null register source is turned into a NullPointerException here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IRegisterDataSource> create(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    return new DataSourceModule_ProvideRegisterDataSourceFactory(module, dbHelperProvider);
  }
}
