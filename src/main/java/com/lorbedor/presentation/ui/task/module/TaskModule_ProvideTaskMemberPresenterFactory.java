/*
 * Supplies ITaskMemberPresenter instances for Dagger by passing a TaskViewData from its provider
 * to TaskModule.provideTaskMemberPresenter. Nothing is cached, so each get() call asks the module
 * again.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskMemberPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideTaskMemberPresenterFactory implements Factory<ITaskMemberPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideTaskMemberPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        // These assert checks run only when the JVM enables assertions; otherwise null arguments
        // pass here silently.
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public ITaskMemberPresenter get() {
        ITaskMemberPresenter provided = module.provideTaskMemberPresenter(taskViewDataProvider.get());
        // A null from the module becomes an immediate NullPointerException rather than a null
        // handed on to the caller.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ITaskMemberPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideTaskMemberPresenterFactory(module, taskViewDataProvider);
    }
}
