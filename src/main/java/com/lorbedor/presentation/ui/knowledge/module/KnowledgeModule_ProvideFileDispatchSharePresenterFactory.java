/*
 * Gives Dagger an IFileDispatchSharePresenter built by the module from a DispatchViewData and a
 * KnowledgeViewData. Each get() pulls both values fresh from their providers and refuses a null
 * result.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchSharePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideFileDispatchSharePresenterFactory implements Factory<IFileDispatchSharePresenter> {
  private final KnowledgeModule module;

  private final Provider<DispatchViewData> dispatchViewDataProvider;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideFileDispatchSharePresenterFactory(KnowledgeModule module,
      Provider<DispatchViewData> dispatchViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // The asserts take effect only when assertions are enabled; without them null arguments are
    // kept and surface later in get().
    assert module != null;
    this.module = module;
    assert dispatchViewDataProvider != null;
    this.dispatchViewDataProvider = dispatchViewDataProvider;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IFileDispatchSharePresenter get() {
    // Java evaluates arguments left to right, so the DispatchViewData provider is called before
    // the KnowledgeViewData provider, and the module receives them in that order.
    IFileDispatchSharePresenter provided = module.provideFileDispatchSharePresenter(dispatchViewDataProvider.get(), knowledgeViewDataProvider.get());
    // A null here breaks the non-null contract of the provide method, so it ends in a
    // NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IFileDispatchSharePresenter> create(KnowledgeModule module,
      Provider<DispatchViewData> dispatchViewDataProvider,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // Static counterpart of the constructor, taking the module and both providers in the same
    // order.
    return new KnowledgeModule_ProvideFileDispatchSharePresenterFactory(module, dispatchViewDataProvider, knowledgeViewDataProvider);
  }
}
