/*
 * Supplies an INodeDetailPresenter to Dagger by passing the KnowledgeViewData from its provider to
 * KnowledgeModule.provideINodeDetailPresenter. The factory is created through create and then
 * serves each injection through get.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeDetailPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideINodeDetailPresenterFactory implements Factory<INodeDetailPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideINodeDetailPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // With assertions disabled, a null module or provider is stored as is and only fails when get
    // runs.
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public INodeDetailPresenter get() {
    // Each get asks the provider and the module again; the factory holds no presenter.
    INodeDetailPresenter provided = module.provideINodeDetailPresenter(knowledgeViewDataProvider.get());
    // A null from the module is rejected with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<INodeDetailPresenter> create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideINodeDetailPresenterFactory(module, knowledgeViewDataProvider);
  }
}
