/*
 * Supplies the IContactDataSource to the dependency graph. Each get() pulls a DbHelper from its
 * provider, hands it to provideContactDataSource, and throws if the module returns null. The
 * factory holds only the module and the provider, so it does not keep the source between calls.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.contact.IContactDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceModule_ProvideContactDataSourceFactory implements Factory<IContactDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  public DataSourceModule_ProvideContactDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    // These null checks take effect only when assertions are enabled. Otherwise they are skipped.
    assert module != null;
    this.module = module;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public IContactDataSource get() {  
    // The helper is fetched on each call, so the source sees whatever helper the provider gives at
    // that moment.
    IContactDataSource provided = module.provideContactDataSource(dbHelperProvider.get());
    // A null contact source ends the call with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IContactDataSource> create(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    return new DataSourceModule_ProvideContactDataSourceFactory(module, dbHelperProvider);
  }
}
