/*
 * Gives Dagger an IEditShareFolderPresenter: each get() asks the provider for a KnowledgeViewData
 * and hands it to the module's provide method.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.IEditShareFolderPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideIEditShareFolderPresenterFactory implements Factory<IEditShareFolderPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideIEditShareFolderPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // These asserts run only when assertions are enabled; otherwise null arguments are stored and
    // fail later in get().
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IEditShareFolderPresenter get() {
    // The provider is asked anew on every call, and the result is not cached.
    IEditShareFolderPresenter provided = module.provideIEditShareFolderPresenter(knowledgeViewDataProvider.get());
    // Null is rejected because the provide method is not declared @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IEditShareFolderPresenter> create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // Takes the same arguments as the constructor.
    return new KnowledgeModule_ProvideIEditShareFolderPresenterFactory(module, knowledgeViewDataProvider);
  }
}
