/*
 * Factory that yields a TaskViewData for the dependency graph. It holds the module and two
 * dependency providers; each get() pulls current values from those providers and passes them to
 * provideTaskViewData, so the module method runs once per call. create only wraps the constructor.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.domain.viewdata.task.TaskViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideTaskViewDataFactory implements Factory<TaskViewData> {
  private final ViewDataModule module;
  private final Provider<ITaskRepository> taskRepositoryProvider;
  private final Provider<GlobalEntity> globalEntityProvider;
  
  public ViewDataModule_ProvideTaskViewDataFactory(ViewDataModule module, Provider<ITaskRepository> taskRepositoryProvider, Provider<GlobalEntity> globalEntityProvider) {  
    // These asserts run only when assertions are enabled in the JVM; otherwise null arguments are
    // accepted and fail later inside get().
    assert module != null;
    this.module = module;
    assert taskRepositoryProvider != null;
    this.taskRepositoryProvider = taskRepositoryProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public TaskViewData get() {  
    // Dependencies are fetched at call time, not at construction, so every get() asks both
    // providers again.
    TaskViewData provided = module.provideTaskViewData(taskRepositoryProvider.get(), globalEntityProvider.get());
    // Rejects a null result, because provideTaskViewData is not annotated @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<TaskViewData> create(ViewDataModule module, Provider<ITaskRepository> taskRepositoryProvider, Provider<GlobalEntity> globalEntityProvider) {  
    return new ViewDataModule_ProvideTaskViewDataFactory(module, taskRepositoryProvider, globalEntityProvider);
  }
}
