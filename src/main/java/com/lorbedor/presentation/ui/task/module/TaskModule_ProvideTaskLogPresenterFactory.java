/*
 * Makes task-log presenters: get() takes the provider's TaskViewData, passes it to the module's
 * provide method and returns the presenter after checking that it is not null. The module and
 * provider are final and assigned in the constructor.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskLogPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideTaskLogPresenterFactory implements Factory<ITaskLogPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideTaskLogPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public ITaskLogPresenter get() {
        ITaskLogPresenter provided = module.provideTaskLogPresenter(taskViewDataProvider.get());
        // A null here throws a NullPointerException instead of being returned.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ITaskLogPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideTaskLogPresenterFactory(module, taskViewDataProvider);
    }
}
