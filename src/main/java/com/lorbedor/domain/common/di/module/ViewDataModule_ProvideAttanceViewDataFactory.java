/*
 * Builds AttanceViewData through ViewDataModule.provideAttanceViewData, feeding it the
 * IAttanceServiceRepository its provider yields at the moment get() runs.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.attanceconfig.IAttanceServiceRepository;
import com.lorbedor.domain.viewdata.attanceconfig.AttanceViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideAttanceViewDataFactory implements Factory<AttanceViewData> {
  private final ViewDataModule module;
  private final Provider<IAttanceServiceRepository> attanceServiceRepositoryProvider;

  public ViewDataModule_ProvideAttanceViewDataFactory(ViewDataModule module, Provider<IAttanceServiceRepository> attanceServiceRepositoryProvider) {  
    // These asserts guard the constructor arguments only when assertions are switched on; with
    // them off, a null module would first show up as a NullPointerException on the module call in
    // get().
    assert module != null;
    this.module = module;
    assert attanceServiceRepositoryProvider != null;
    this.attanceServiceRepositoryProvider = attanceServiceRepositoryProvider;
  }

  @Override
  public AttanceViewData get() {  
    AttanceViewData provided = module.provideAttanceViewData(attanceServiceRepositoryProvider.get());
    // Null from the module is turned into a NullPointerException with a fixed message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AttanceViewData> create(ViewDataModule module, Provider<IAttanceServiceRepository> attanceServiceRepositoryProvider) {  
    return new ViewDataModule_ProvideAttanceViewDataFactory(module, attanceServiceRepositoryProvider);
  }
}
