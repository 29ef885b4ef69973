/*
 * Creates SearchViewData by giving the ISearchRepository from its provider to
 * ViewDataModule.provideSearchViewData, and throws if the module returns null.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.domain.viewdata.search.SearchViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideSearchViewDataFactory implements Factory<SearchViewData> {
  private final ViewDataModule module;
  /**
   * Resolved on every get() call, not when the factory is built.
   */
  private final Provider<ISearchRepository> searchRepositoryProvider;

  public ViewDataModule_ProvideSearchViewDataFactory(ViewDataModule module, Provider<ISearchRepository> searchRepositoryProvider) {  
    assert module != null;
    this.module = module;
    assert searchRepositoryProvider != null;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchViewData get() {  
    // The repository is obtained first; an exception from the provider stops get() before the
    // module method runs.
    SearchViewData provided = module.provideSearchViewData(searchRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Builds a factory exactly as the constructor does.
   */
  public static Factory<SearchViewData> create(ViewDataModule module, Provider<ISearchRepository> searchRepositoryProvider) {  
    return new ViewDataModule_ProvideSearchViewDataFactory(module, searchRepositoryProvider);
  }
}
