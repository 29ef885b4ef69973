/*
 * Dagger factory that supplies an INewTaskFilePresenter. Each get() pulls a TaskViewData from its
 * provider, hands it to TaskModule.provideNewTaskFilePresenter and returns the result; this class
 * caches nothing.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.INewTaskFilePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideNewTaskFilePresenterFactory implements Factory<INewTaskFilePresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    /**
     * The asserts run only when Java assertions are enabled. Without them, a null argument is
     * stored as-is and first fails inside get().
     */
    public TaskModule_ProvideNewTaskFilePresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public INewTaskFilePresenter get() {
        INewTaskFilePresenter provided = module.provideNewTaskFilePresenter(taskViewDataProvider.get());
        // A null from the module becomes a NullPointerException here, so it is never handed on as
        // an injected value.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
            return provided;
    }

    public static Factory<INewTaskFilePresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideNewTaskFilePresenterFactory(module, taskViewDataProvider);
    }
}
