/*
 * Produces ApplicationViewData by pulling an IApplicationDataSource and an IApplicationRepository
 * from their providers and handing both to ViewDataModule.provideApplicationViewData. The
 * constructor stores the module and providers, get() does the work on each call, and create() is a
 * static shortcut to the constructor.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideApplicationViewDataFactory implements Factory<ApplicationViewData> {
  private final ViewDataModule module;
  private final Provider<IApplicationDataSource> applicationDataSourceProvider;
  private final Provider<IApplicationRepository> applicationRepositoryProvider;

  public ViewDataModule_ProvideApplicationViewDataFactory(ViewDataModule module, Provider<IApplicationDataSource> applicationDataSourceProvider, Provider<IApplicationRepository> applicationRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert applicationDataSourceProvider != null;
    this.applicationDataSourceProvider = applicationDataSourceProvider;
    assert applicationRepositoryProvider != null;
    this.applicationRepositoryProvider = applicationRepositoryProvider;
  }

  @Override
  public ApplicationViewData get() {  
    // Arguments are evaluated left to right, so the data source is obtained before the repository;
    // if the first provider throws, the second is never asked and the module method never runs.
    ApplicationViewData provided = module.provideApplicationViewData(applicationDataSourceProvider.get(), applicationRepositoryProvider.get());
    // Rejects a null result so callers can rely on getting a non-null view data object.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ApplicationViewData> create(ViewDataModule module, Provider<IApplicationDataSource> applicationDataSourceProvider, Provider<IApplicationRepository> applicationRepositoryProvider) {  
    return new ViewDataModule_ProvideApplicationViewDataFactory(module, applicationDataSourceProvider, applicationRepositoryProvider);
  }
}
