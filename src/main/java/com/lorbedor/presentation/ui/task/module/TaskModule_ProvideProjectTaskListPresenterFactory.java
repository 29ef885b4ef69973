/*
 * Builds project-task-list presenters: each get() call asks the provider for a TaskViewData and
 * passes it straight to the module's provide method. The module and provider come in through the
 * constructor or the static create() and do not change afterwards.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideProjectTaskListPresenterFactory implements Factory<IProjectTaskListPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideProjectTaskListPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public IProjectTaskListPresenter get() {
        IProjectTaskListPresenter provided = module.provideProjectTaskListPresenter(taskViewDataProvider.get());
        // The module result is checked, and null is reported as a NullPointerException instead of
        // being returned.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IProjectTaskListPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideProjectTaskListPresenterFactory(module, taskViewDataProvider);
    }
}
