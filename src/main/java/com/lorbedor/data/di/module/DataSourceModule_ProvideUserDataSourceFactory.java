/*
 * Supplies the IUserDataSource to the dependency graph, the only data source here that needs two
 * inputs. Each get() takes a DbHelper and then a GlobalEntity from the held providers, passes both
 * to provideUserDataSource, and rejects a null result. The factory stores the module and both
 * providers, but no source.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.global.GlobalEntity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceModule_ProvideUserDataSourceFactory implements Factory<IUserDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  public DataSourceModule_ProvideUserDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider, Provider<GlobalEntity> globalEntityProvider) {  
    // Each assert runs only under -ea. Without it, any of the three arguments may be stored as
    // null and fail later, at get().
    assert module != null;
    this.module = module;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IUserDataSource get() {  
    // Java evaluates arguments left to right, so the helper provider is called before the
    // global-entity provider. An error in the helper provider keeps the second provider from
    // running.
    IUserDataSource provided = module.provideUserDataSource(dbHelperProvider.get(), globalEntityProvider.get());
    // A null user source ends the call with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IUserDataSource> create(DataSourceModule module, Provider<DbHelper> dbHelperProvider, Provider<GlobalEntity> globalEntityProvider) {  
    return new DataSourceModule_ProvideUserDataSourceFactory(module, dbHelperProvider, globalEntityProvider);
  }
}
