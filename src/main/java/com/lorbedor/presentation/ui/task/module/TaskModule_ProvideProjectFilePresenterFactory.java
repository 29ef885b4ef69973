/*
 * Makes project-file presenters on request, passing the TaskViewData obtained from its provider to
 * the module's provide method and returning what comes back.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilePresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideProjectFilePresenterFactory implements Factory<IProjectFilePresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideProjectFilePresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        // Assertions are skipped unless enabled at runtime, so in a normal run these checks do not
        // stop null arguments.
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public IProjectFilePresenter get() {
        IProjectFilePresenter provided = module.provideProjectFilePresenter(taskViewDataProvider.get());
        // Any null from the module triggers a NullPointerException, so get() does not return null.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IProjectFilePresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideProjectFilePresenterFactory(module, taskViewDataProvider);
    }
}
