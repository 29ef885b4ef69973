/*
 * Gives Dagger an IFileDispatchAuthorityEditPresenter: on every get() it takes a KnowledgeViewData
 * from its provider and passes it to the module's provide method.
 */
package com.lorbedor.presentation.ui.knowledge.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchAuthorityEditPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KnowledgeModule_ProvideFileDispatchAuthorityEditPresenterFactory implements Factory<IFileDispatchAuthorityEditPresenter> {
  private final KnowledgeModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  public KnowledgeModule_ProvideFileDispatchAuthorityEditPresenterFactory(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null module or
    // provider is stored here and fails only once get() is called.
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
  }

  @Override
  public IFileDispatchAuthorityEditPresenter get() {
    // The provider is asked again on each call; this factory keeps no cached result.
    IFileDispatchAuthorityEditPresenter provided = module.provideFileDispatchAuthorityEditPresenter(knowledgeViewDataProvider.get());
    // The provide method is not @Nullable, so a null result is rejected at once instead of being
    // injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IFileDispatchAuthorityEditPresenter> create(KnowledgeModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider) {
    // Takes the same arguments as the constructor.
    return new KnowledgeModule_ProvideFileDispatchAuthorityEditPresenterFactory(module, knowledgeViewDataProvider);
  }
}
