/*
 * Supplies an ISelectFileFragmentPresenter to Dagger by passing the KnowledgeViewData from its
 * provider to KnowledgeModule.provideISelectFileFragmentPresenter. create builds the factory once,
 * and get is called for each presenter needed.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFileFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideISelectFileFragmentPresenterFactory implements Factory<ISelectFileFragmentPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideISelectFileFragmentPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // The asserts guard against null arguments only when the JVM runs with assertions on.
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public ISelectFileFragmentPresenter get() {
    // Nothing is cached here: each call fetches the view data from the provider and runs the
    // module method again.
    ISelectFileFragmentPresenter provided = module.provideISelectFileFragmentPresenter(knowledgeViewDataProvider.get());
    // A null return from the module is turned into a NullPointerException rather than being
    // injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISelectFileFragmentPresenter> create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideISelectFileFragmentPresenterFactory(module, knowledgeViewDataProvider);
  }
}
