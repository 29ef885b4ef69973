/*
 * Supplies an ILoadingPresenter to Dagger by calling KnowledgeModule.provideILoadingPresenter with
 * the KnowledgeViewData from its provider. create builds the factory, and get produces a presenter
 * on each call.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideILoadingPresenterFactory implements Factory<ILoadingPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideILoadingPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // Null checks here are asserts, so they only run when assertions are enabled.
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public ILoadingPresenter get() {
    // Both the provider and the module method are called anew on each get; nothing is kept between
    // calls.
    ILoadingPresenter provided = module.provideILoadingPresenter(knowledgeViewDataProvider.get());
    // The module method may not return null; null causes a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ILoadingPresenter> create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideILoadingPresenterFactory(module, knowledgeViewDataProvider);
  }
}
