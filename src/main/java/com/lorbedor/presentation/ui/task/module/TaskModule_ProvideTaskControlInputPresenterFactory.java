/*
 * Builds task-control-input presenters by feeding the TaskViewData from its provider into the
 * module's provide method on every get() call. Nothing besides the module and provider is held, so
 * each presenter returned comes from a fresh module call.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskControlInputPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideTaskControlInputPresenterFactory implements Factory<ITaskControlInputPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideTaskControlInputPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public ITaskControlInputPresenter get() {
        ITaskControlInputPresenter provided = module.provideTaskControlInputPresenter(taskViewDataProvider.get());
        // The check turns a null module result into a NullPointerException rather than returning
        // it.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static shortcut for the constructor, typed as the Factory interface.
     */
    public static Factory<ITaskControlInputPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideTaskControlInputPresenterFactory(module, taskViewDataProvider);
    }
}
