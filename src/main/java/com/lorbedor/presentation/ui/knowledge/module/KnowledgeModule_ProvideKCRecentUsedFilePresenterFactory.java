/*
 * Supplies an IKCRecentUsedFilePresenter to Dagger by passing the KnowledgeViewData from its
 * provider to KnowledgeModule.provideKCRecentUsedFilePresenter. The factory is built through
 * create and produces presenters through get.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideKCRecentUsedFilePresenterFactory implements Factory<IKCRecentUsedFilePresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideKCRecentUsedFilePresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // These asserts catch a null module or provider only when assertions are enabled at run time.
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IKCRecentUsedFilePresenter get() {
    // The module method is named provideKCRecentUsedFilePresenter, not provideIKC…, and runs with
    // fresh provider output on every call.
    IKCRecentUsedFilePresenter provided = module.provideKCRecentUsedFilePresenter(knowledgeViewDataProvider.get());
    // A null result from the module raises a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IKCRecentUsedFilePresenter> create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideKCRecentUsedFilePresenterFactory(module, knowledgeViewDataProvider);
  }
}
