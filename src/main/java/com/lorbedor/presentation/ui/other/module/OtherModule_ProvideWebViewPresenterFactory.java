/*
 * Supplies an IWebViewPresenter by calling OtherModule.provideWebViewPresenter with a
 * KnowledgeViewData and a TaskViewData taken from two providers. Because that module method always
 * runs new, every get call yields a new presenter. The module and both providers are fixed at
 * construction and never change.
 */
package com.lorbedor.presentation.ui.other.module;

import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.other.presenter.IWebViewPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherModule_ProvideWebViewPresenterFactory implements Factory<IWebViewPresenter> {
  private final OtherModule module;

  private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

  private final Provider<TaskViewData> taskViewDataProvider;

  public OtherModule_ProvideWebViewPresenterFactory(OtherModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider) {  
    // These asserts only run when the JVM has assertions enabled; without that, a null provider is
    // stored and only fails once get dereferences it.
    assert module != null;
    this.module = module;  
    assert knowledgeViewDataProvider != null;
    this.knowledgeViewDataProvider = knowledgeViewDataProvider;  
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;  
  }

  @Override
  public IWebViewPresenter get() {  
    // Both providers are queried on every call, knowledge data first, in the same order as the
    // module method's parameters.
    IWebViewPresenter provided = module.provideWebViewPresenter(knowledgeViewDataProvider.get(), taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;  
  }

  /**
   * Static entry point equivalent to calling the constructor with the same three arguments.
   */
  public static Factory<IWebViewPresenter> create(OtherModule module,
      Provider<KnowledgeViewData> knowledgeViewDataProvider,
      Provider<TaskViewData> taskViewDataProvider) {  
    return new OtherModule_ProvideWebViewPresenterFactory(module, knowledgeViewDataProvider, taskViewDataProvider);
  }
}
