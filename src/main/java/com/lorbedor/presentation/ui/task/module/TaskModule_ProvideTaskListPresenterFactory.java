/*
 * Produces task-list presenters by passing a TaskViewData, fetched from its provider when get()
 * runs, to the module's provide method. The module and provider are set once, and the presenters
 * are not kept.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskListPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideTaskListPresenterFactory implements Factory<ITaskListPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideTaskListPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public ITaskListPresenter get() {
        ITaskListPresenter provided = module.provideTaskListPresenter(taskViewDataProvider.get());
        // A null module result is reported as a NullPointerException, so get() never returns null.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ITaskListPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideTaskListPresenterFactory(module, taskViewDataProvider);
    }
}
