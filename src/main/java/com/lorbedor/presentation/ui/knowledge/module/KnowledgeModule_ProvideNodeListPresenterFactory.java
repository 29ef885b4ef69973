/*
 * Supplies an INodeListPresenter to Dagger by passing the KnowledgeViewData from its provider to
 * KnowledgeModule.provideNodeListPresenter. create builds the factory, and get is used for each
 * injection.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeListPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideNodeListPresenterFactory implements Factory<INodeListPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideNodeListPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // The null checks are asserts and so are active only with assertions enabled.
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public INodeListPresenter get() {
    // Each call gets the view data and a presenter anew; whether instances repeat depends on the
    // provider and module.
    INodeListPresenter provided = module.provideNodeListPresenter(knowledgeViewDataProvider.get());
    // The module must not return null; a null result throws a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<INodeListPresenter> create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideNodeListPresenterFactory(module, knowledgeViewDataProvider);
  }
}
