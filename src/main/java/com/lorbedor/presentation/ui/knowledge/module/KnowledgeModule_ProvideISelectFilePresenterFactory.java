/*
 * Supplies an ISelectFilePresenter to Dagger using only a CompanyViewData, taken from its provider
 * and passed to KnowledgeModule.provideISelectFilePresenter. The factory is made through create
 * and asked through get.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFilePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideISelectFilePresenterFactory implements Factory<ISelectFilePresenter> {
  private final KnowledgeModule module;

  private final Provider<CompanyViewData> companyViewDataProvider;

  public KnowledgeModule_ProvideISelectFilePresenterFactory(KnowledgeModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    // These null checks run only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert companyViewDataProvider != null;
    this.companyViewDataProvider = companyViewDataProvider;
  }

  @Override
  public ISelectFilePresenter get() {
    // The company view data provider and the module method are both called on every get.
    ISelectFilePresenter provided = module.provideISelectFilePresenter(companyViewDataProvider.get());
    // The module method must not yield null; null leads to a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISelectFilePresenter> create(KnowledgeModule module,
      Provider<CompanyViewData> companyViewDataProvider) {
    return new KnowledgeModule_ProvideISelectFilePresenterFactory(module, companyViewDataProvider);
  }
}
