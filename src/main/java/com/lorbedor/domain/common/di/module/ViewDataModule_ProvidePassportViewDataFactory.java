/*
 * Builds PassportViewData by handing the IPassportRepository obtained from a provider to
 * ViewDataModule.providePassportViewData, rejecting a null result.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.domain.viewdata.passport.PassportViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvidePassportViewDataFactory implements Factory<PassportViewData> {
  private final ViewDataModule module;
  /**
   * Kept as a provider so the repository is resolved on each get() call rather than once at
   * construction.
   */
  private final Provider<IPassportRepository> passportRepositoryProvider;

  public ViewDataModule_ProvidePassportViewDataFactory(ViewDataModule module, Provider<IPassportRepository> passportRepositoryProvider) {  
    // Only checked when assertions are enabled.
    assert module != null;
    this.module = module;
    assert passportRepositoryProvider != null;
    this.passportRepositoryProvider = passportRepositoryProvider;
  }

  @Override
  public PassportViewData get() {  
    PassportViewData provided = module.providePassportViewData(passportRepositoryProvider.get());
    // Fails fast with a NullPointerException when the module returns null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static factory method equivalent to the constructor.
   */
  public static Factory<PassportViewData> create(ViewDataModule module, Provider<IPassportRepository> passportRepositoryProvider) {  
    return new ViewDataModule_ProvidePassportViewDataFactory(module, passportRepositoryProvider);
  }
}
