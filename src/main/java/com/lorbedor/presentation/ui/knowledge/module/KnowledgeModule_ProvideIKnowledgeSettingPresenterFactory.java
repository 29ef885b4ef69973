/*
 * Supplies an IKnowledgeSettingPresenter to Dagger by handing the KnowledgeViewData from its
 * provider to KnowledgeModule.provideIKnowledgeSettingPresenter. create builds the factory, and
 * get is then called for each injection.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideIKnowledgeSettingPresenterFactory implements Factory<IKnowledgeSettingPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideIKnowledgeSettingPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // The asserts check for null only when assertions are enabled at run time.
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IKnowledgeSettingPresenter get() {
    // The provider is asked on every call, and the module method runs on every call; no result is
    // cached here.
    IKnowledgeSettingPresenter provided = module.provideIKnowledgeSettingPresenter(knowledgeViewDataProvider.get());
    // The module must not return null; a null result is turned into a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IKnowledgeSettingPresenter> create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideIKnowledgeSettingPresenterFactory(module, knowledgeViewDataProvider);
  }
}
