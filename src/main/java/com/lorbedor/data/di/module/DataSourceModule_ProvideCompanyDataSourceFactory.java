/*
 * Supplies the ICompanyDataSource to the dependency graph. Each get() obtains a DbHelper from its
 * provider, passes it to provideCompanyDataSource, and returns the result only if it is not null.
 * The factory stores nothing beyond the module and the helper provider.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceModule_ProvideCompanyDataSourceFactory implements Factory<ICompanyDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  public DataSourceModule_ProvideCompanyDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    // These asserts are active only under -ea. Without it, null arguments pass silently until
    // get() runs.
    assert module != null;
    this.module = module;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public ICompanyDataSource get() {  
    // Nothing is cached here: every call fetches a helper and builds through the module again.
    ICompanyDataSource provided = module.provideCompanyDataSource(dbHelperProvider.get());
    // A null company source is refused here so it never reaches an injection site.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICompanyDataSource> create(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    return new DataSourceModule_ProvideCompanyDataSourceFactory(module, dbHelperProvider);
  }
}
