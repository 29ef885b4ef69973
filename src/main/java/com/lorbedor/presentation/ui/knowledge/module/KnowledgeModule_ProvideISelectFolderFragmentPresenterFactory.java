/*
 * Supplies an ISelectFolderFragmentPresenter to Dagger by passing the KnowledgeViewData from its
 * provider to KnowledgeModule.provideISelectFolderFragmentPresenter. create builds the factory,
 * after which get returns a presenter for each request.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideISelectFolderFragmentPresenterFactory implements Factory<ISelectFolderFragmentPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideISelectFolderFragmentPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // When assertions are disabled, these checks do nothing and a null argument is only noticed in
    // get.
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public ISelectFolderFragmentPresenter get() {
    // The provider and the module are consulted again on each call, so this factory does not share
    // one presenter between callers.
    ISelectFolderFragmentPresenter provided = module.provideISelectFolderFragmentPresenter(knowledgeViewDataProvider.get());
    // A null presenter is refused with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISelectFolderFragmentPresenter> create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideISelectFolderFragmentPresenterFactory(module, knowledgeViewDataProvider);
  }
}
