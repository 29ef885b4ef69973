/*
 * Yields DispatchViewData from ViewDataModule.provideDiapatchViewData, which receives the
 * IQiNiuRepository taken from the stored provider when get() is called.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideDiapatchViewDataFactory implements Factory<DispatchViewData> {
  private final ViewDataModule module;
  /**
   * Holds the provider, not a repository, so the lookup is deferred until get() runs.
   */
  private final Provider<IQiNiuRepository> qiNiuRepositoryProvider;

  public ViewDataModule_ProvideDiapatchViewDataFactory(ViewDataModule module, Provider<IQiNiuRepository> qiNiuRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert qiNiuRepositoryProvider != null;
    this.qiNiuRepositoryProvider = qiNiuRepositoryProvider;
  }

  @Override
  public DispatchViewData get() {  
    DispatchViewData provided = module.provideDiapatchViewData(qiNiuRepositoryProvider.get());
    // A null return is converted to a NullPointerException, so get() either returns a value or
    // throws.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static shortcut that builds the factory from the same two arguments as the constructor.
   */
  public static Factory<DispatchViewData> create(ViewDataModule module, Provider<IQiNiuRepository> qiNiuRepositoryProvider) {  
    return new ViewDataModule_ProvideDiapatchViewDataFactory(module, qiNiuRepositoryProvider);
  }
}
