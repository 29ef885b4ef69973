/*
 * Supplies star-task-list presenters: get() reads a TaskViewData from the provider, and the module
 * turns it into a presenter. Each call repeats both steps, because the factory keeps only the
 * module and provider it was given.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IStarTaskListPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideStarTaskListPresenterFactory implements Factory<IStarTaskListPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideStarTaskListPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public IStarTaskListPresenter get() {
        IStarTaskListPresenter provided = module.provideStarTaskListPresenter(taskViewDataProvider.get());
        // A null presenter is rejected by throwing a NullPointerException.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IStarTaskListPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideStarTaskListPresenterFactory(module, taskViewDataProvider);
    }
}
