/*
 * Supplies an ISelectFolderPresenter to Dagger by passing both a KnowledgeViewData and a
 * CompanyViewData, each taken from its own provider, to
 * KnowledgeModule.provideISelectFolderPresenter. Dagger builds the factory through create and
 * calls get for each presenter it needs.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideISelectFolderPresenterFactory implements Factory<ISelectFolderPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public KnowledgeModule_ProvideISelectFolderPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    // The three asserts only run when the JVM has assertions enabled; otherwise null arguments are
    // kept and fail in get.
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISelectFolderPresenter get() {
    // The knowledge provider is called before the company provider because of left-to-right
    // argument evaluation, and both are called again on every get along with the module method.
    ISelectFolderPresenter provided = module.provideISelectFolderPresenter(knowledgeViewDataProvider.get(), companyViewDataProvider.get());
    // A null return from the module is turned into a NullPointerException with a fixed message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISelectFolderPresenter> create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new KnowledgeModule_ProvideISelectFolderPresenterFactory(module, knowledgeViewDataProvider, companyViewDataProvider);
  }
}
