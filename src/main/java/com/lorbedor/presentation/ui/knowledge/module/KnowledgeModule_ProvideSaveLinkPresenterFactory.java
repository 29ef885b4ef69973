/*
 * Supplies an ISaveLinkPresenter to Dagger by passing the KnowledgeViewData from its provider to
 * KnowledgeModule.provideSaveLinkPresenter. The factory is made with create and then asked with
 * get.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ISaveLinkPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideSaveLinkPresenterFactory implements Factory<ISaveLinkPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideSaveLinkPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // With assertions disabled, a null argument passes these checks and is only noticed later in
    // get.
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public ISaveLinkPresenter get() {
    // Both the provider and the module method are called on every get; no presenter is held here.
    ISaveLinkPresenter provided = module.provideSaveLinkPresenter(knowledgeViewDataProvider.get());
    // A null from the module is rejected here with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISaveLinkPresenter> create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideSaveLinkPresenterFactory(module, knowledgeViewDataProvider);
  }
}
