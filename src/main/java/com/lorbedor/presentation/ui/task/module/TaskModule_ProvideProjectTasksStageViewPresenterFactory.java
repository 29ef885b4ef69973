/*
 * Hands out project-tasks-stage-view presenters by passing the TaskViewData supplied by its
 * provider to the module's provide method. No presenter is stored, so each get() call runs the
 * provider and the module again.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectTasksStageViewPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideProjectTasksStageViewPresenterFactory implements Factory<IProjectTasksStageViewPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideProjectTasksStageViewPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public IProjectTasksStageViewPresenter get() {
        // The provider is consulted on each call rather than at construction, so the factory can
        // be created before any TaskViewData is available.
        IProjectTasksStageViewPresenter provided = module.provideProjectTasksStageViewPresenter(taskViewDataProvider.get());
        // Null results are rejected with a NullPointerException.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IProjectTasksStageViewPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideProjectTasksStageViewPresenterFactory(module, taskViewDataProvider);
    }
}
