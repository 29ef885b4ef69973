/*
 * Produces PreviewViewData by passing the IPreviewDataSource from its provider to
 * ViewDataModule.providePreviewViewData each time get() runs.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvidePreviewViewDataFactory implements Factory<PreviewViewData> {
  private final ViewDataModule module;
  private final Provider<IPreviewDataSource> dataSourceProvider;

  public ViewDataModule_ProvidePreviewViewDataFactory(ViewDataModule module, Provider<IPreviewDataSource> dataSourceProvider) {  
    assert module != null;
    this.module = module;
    // Assertion-only check; with assertions disabled a null provider is accepted and breaks later
    // at dataSourceProvider.get().
    assert dataSourceProvider != null;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PreviewViewData get() {  
    PreviewViewData provided = module.providePreviewViewData(dataSourceProvider.get());
    // A null PreviewViewData is replaced by a thrown NullPointerException, so get() never returns
    // null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Convenience method returning a new factory built from the same module and provider.
   */
  public static Factory<PreviewViewData> create(ViewDataModule module, Provider<IPreviewDataSource> dataSourceProvider) {  
    return new ViewDataModule_ProvidePreviewViewDataFactory(module, dataSourceProvider);
  }
}
