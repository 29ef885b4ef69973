/*
 * Supplies an IBimTechnologyPresenter by calling OtherModule.provideIBimTechnologyPresenter with a
 * TaskViewData taken from its provider. Since that module method always runs new, each get call
 * builds a fresh presenter.
 */
package com.lorbedor.presentation.ui.other.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.other.presenter.IBimTechnologyPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherModule_ProvideIBimTechnologyPresenterFactory implements Factory<IBimTechnologyPresenter> {
  private final OtherModule module;

  private final Provider<TaskViewData> taskViewDataProvider;

  public OtherModule_ProvideIBimTechnologyPresenterFactory(OtherModule module, Provider<TaskViewData> taskViewDataProvider) {  
    // These asserts only check anything when the JVM runs with assertions enabled; otherwise a
    // null argument is stored as is.
    assert module != null;
    this.module = module;  
    assert taskViewDataProvider != null;
    this.taskViewDataProvider = taskViewDataProvider;  
  }

  @Override
  public IBimTechnologyPresenter get() {  
    IBimTechnologyPresenter provided = module.provideIBimTechnologyPresenter(taskViewDataProvider.get());
    // A null result is rejected because the provider method carries no @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;  
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static Factory<IBimTechnologyPresenter> create(OtherModule module, Provider<TaskViewData> taskViewDataProvider) {  
    return new OtherModule_ProvideIBimTechnologyPresenterFactory(module, taskViewDataProvider);
  }
}
