/*
 * Dagger factory for ReactNativeModule.provideAttachmentUploadPresenter. get takes a TaskViewData
 * from its provider, passes it to the module method and rejects a null result. Every call to get
 * calls the module again, and the factory keeps no instance between calls.
 */
package com.lorbedor.presentation.ui.reactnative.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.reactnative.presenter.IAttachmentUploadPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReactNativeModule_ProvideAttachmentUploadPresenterFactory implements Factory<IAttachmentUploadPresenter> {
  private final ReactNativeModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public ReactNativeModule_ProvideAttachmentUploadPresenterFactory(
      ReactNativeModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null argument shows
    // up later, when get runs.
    assert module != null;
    this.module = module;
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;
  }

  @Override
  public IAttachmentUploadPresenter get() {
    IAttachmentUploadPresenter provided = module.provideAttachmentUploadPresenter(taskViewDataProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAttachmentUploadPresenter> create(
      ReactNativeModule module,
      Provider<TaskViewData> taskViewDataProvider) {
    return new ReactNativeModule_ProvideAttachmentUploadPresenterFactory(module, taskViewDataProvider);
  }
}
