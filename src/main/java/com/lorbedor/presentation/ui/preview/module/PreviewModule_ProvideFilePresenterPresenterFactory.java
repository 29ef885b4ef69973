/*
 * Dagger factory for IFilePreviewPresenter. Each get call pulls values from the knowledge and
 * preview view-data providers and passes them to PreviewModule.provideFilePresenterPresenter. The
 * factory keeps no instance, so each get asks the module to build a new presenter.
 */
package com.lorbedor.presentation.ui.preview.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.presentation.ui.preview.presenter.IFilePreviewPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewModule_ProvideFilePresenterPresenterFactory implements Factory<IFilePreviewPresenter> {
  private final PreviewModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<PreviewViewData> previewViewDataProvider;

  public PreviewModule_ProvideFilePresenterPresenterFactory(PreviewModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<PreviewViewData> previewViewDataProvider) {
    assert module != null;
    this.module = module;
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    assert previewViewDataProvider != null;
    this.previewViewDataProvider = previewViewDataProvider;
  }

  @Override
  public IFilePreviewPresenter get() {
    // Dependencies are fetched in the module method's parameter order: knowledge view-data first,
    // then preview view-data.
    IFilePreviewPresenter provided = module.provideFilePresenterPresenter(knowledgeViewDataProvider.get(), previewViewDataProvider.get());
    // The provides method is not marked @Nullable, so a null result is rejected at once instead of
    // reaching the injected field.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IFilePreviewPresenter> create(PreviewModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<PreviewViewData> previewViewDataProvider) {
    // Static equivalent of the constructor, with the same non-null expectations on all three
    // arguments.
    return new PreviewModule_ProvideFilePresenterPresenterFactory(module, knowledgeViewDataProvider, previewViewDataProvider);
  }
}
