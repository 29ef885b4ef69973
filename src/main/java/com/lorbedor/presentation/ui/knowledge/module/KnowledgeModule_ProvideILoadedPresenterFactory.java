/*
 * Supplies an ILoadedPresenter to Dagger by calling KnowledgeModule.provideILoadedPresenter with
 * the KnowledgeViewData from its provider. The factory is built through create and then asked
 * through get.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideILoadedPresenterFactory implements Factory<ILoadedPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideILoadedPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // A null module or provider is caught here only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public ILoadedPresenter get() {
    // Every get calls the provider and the module again, so any sharing of instances depends on
    // them and not on this factory.
    ILoadedPresenter provided = module.provideILoadedPresenter(knowledgeViewDataProvider.get());
    // A null result is reported as a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ILoadedPresenter> create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    return new KnowledgeModule_ProvideILoadedPresenterFactory(module, knowledgeViewDataProvider);
  }
}
