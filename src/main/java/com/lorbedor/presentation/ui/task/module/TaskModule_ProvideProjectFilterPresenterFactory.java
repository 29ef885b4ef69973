/*
 * Produces project-filter presenters: each get() takes a fresh value from the TaskViewData
 * provider and gives it to the module, which builds the presenter. Nothing is kept between calls
 * besides the module and provider fixed at construction.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilterPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideProjectFilterPresenterFactory implements Factory<IProjectFilterPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideProjectFilterPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public IProjectFilterPresenter get() {
        IProjectFilterPresenter provided = module.provideProjectFilterPresenter(taskViewDataProvider.get());
        // A null presenter from the module ends in a NullPointerException rather than a null
        // return.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IProjectFilterPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideProjectFilterPresenterFactory(module, taskViewDataProvider);
    }
}
