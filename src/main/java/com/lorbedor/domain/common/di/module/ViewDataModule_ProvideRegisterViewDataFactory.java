/*
 * Supplies RegisterViewData by giving an IRegisterDataSource and an IRegisterRepository, each
 * taken from its provider, to ViewDataModule.provideRegisterViewData. Only references are stored
 * at construction; the lookups and the module call happen in get().
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.domain.viewdata.login.RegisterViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideRegisterViewDataFactory implements Factory<RegisterViewData> {
  private final ViewDataModule module;
  private final Provider<IRegisterDataSource> dataSourceProvider;
  private final Provider<IRegisterRepository> registerRepositoryProvider;

  public ViewDataModule_ProvideRegisterViewDataFactory(ViewDataModule module, Provider<IRegisterDataSource> dataSourceProvider, Provider<IRegisterRepository> registerRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
    assert registerRepositoryProvider != null;
    this.registerRepositoryProvider = registerRepositoryProvider;
  }

  @Override
  public RegisterViewData get() {  
    // Data source first, repository second: the providers are queried in this order, and the
    // module method runs only if both lookups succeed.
    RegisterViewData provided = module.provideRegisterViewData(dataSourceProvider.get(), registerRepositoryProvider.get());
    // A null result is turned into a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Equivalent to the constructor with the same arguments.
   */
  public static Factory<RegisterViewData> create(ViewDataModule module, Provider<IRegisterDataSource> dataSourceProvider, Provider<IRegisterRepository> registerRepositoryProvider) {  
    return new ViewDataModule_ProvideRegisterViewDataFactory(module, dataSourceProvider, registerRepositoryProvider);
  }
}
