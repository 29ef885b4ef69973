/*
 * Produces CurUserViewData via ViewDataModule.provideLoginViewData, supplying an IUserRepository
 * and an IUserDataSource taken from their providers at the time of each get() call.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.domain.viewdata.login.CurUserViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideLoginViewDataFactory implements Factory<CurUserViewData> {
  private final ViewDataModule module;
  private final Provider<IUserRepository> repositoryProvider;
  private final Provider<IUserDataSource> userDataSourceProvider;

  public ViewDataModule_ProvideLoginViewDataFactory(ViewDataModule module, Provider<IUserRepository> repositoryProvider, Provider<IUserDataSource> userDataSourceProvider) {  
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert userDataSourceProvider != null;
    this.userDataSourceProvider = userDataSourceProvider;
  }

  @Override
  public CurUserViewData get() {  
    // The repository is passed first and the user data source second, matching the module method's
    // parameter order; the repository provider is therefore queried before the data source
    // provider.
    CurUserViewData provided = module.provideLoginViewData(repositoryProvider.get(), userDataSourceProvider.get());
    // A null from provideLoginViewData is not passed on; it fails here with a
    // NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CurUserViewData> create(ViewDataModule module, Provider<IUserRepository> repositoryProvider, Provider<IUserDataSource> userDataSourceProvider) {  
    return new ViewDataModule_ProvideLoginViewDataFactory(module, repositoryProvider, userDataSourceProvider);
  }
}
