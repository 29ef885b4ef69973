/*
 * Supplies the IChatDataSource to the dependency graph. Each get() asks its DbHelper provider for
 * a helper, calls provideChatDataSource with it, and rejects a null result. The factory keeps only
 * the module and that provider, with no cached source.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.source.chat.IChatDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceModule_ProvideChatDataSourceFactory implements Factory<IChatDataSource> {
  private final DataSourceModule module;

  private final Provider<DbHelper> dbHelperProvider;

  public DataSourceModule_ProvideChatDataSourceFactory(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    // These checks apply only when assertions are enabled. Otherwise a null is kept until get()
    // uses it.
    assert module != null;
    this.module = module;
    assert dbHelperProvider != null;
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public IChatDataSource get() {  
    // Both the helper lookup and the module call happen on every get(). Any single-instance
    // behavior comes from the scope around this factory.
    IChatDataSource provided = module.provideChatDataSource(dbHelperProvider.get());
    // A null chat source is stopped here with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IChatDataSource> create(DataSourceModule module, Provider<DbHelper> dbHelperProvider) {  
    return new DataSourceModule_ProvideChatDataSourceFactory(module, dbHelperProvider);
  }
}
