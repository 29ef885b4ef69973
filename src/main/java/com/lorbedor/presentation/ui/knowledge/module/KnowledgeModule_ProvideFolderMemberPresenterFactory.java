/*
 * Gives Dagger an IFolderMemberPresenter by calling the module's provide method with a
 * KnowledgeViewData taken from its provider on every get().
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.IFolderMemberPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideFolderMemberPresenterFactory implements Factory<IFolderMemberPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideFolderMemberPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // The assert checks run only with assertions enabled; otherwise a null dependency is stored
    // and only fails inside get().
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IFolderMemberPresenter get() {
    // A fresh value is requested from the provider on each call; nothing is cached here.
    IFolderMemberPresenter provided = module.provideFolderMemberPresenter(knowledgeViewDataProvider.get());
    // A null presenter is rejected, because the provide method is not marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IFolderMemberPresenter> create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // Takes the same arguments as the constructor.
    return new KnowledgeModule_ProvideFolderMemberPresenterFactory(module, knowledgeViewDataProvider);
  }
}
