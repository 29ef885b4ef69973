/*
 * Creates project-member presenters by giving the module the TaskViewData that its provider
 * supplies when get() is called. The factory keeps only the module and provider it was built with.
 * It can be called repeatedly, and each call repeats both lookups.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectMemberPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideProjectMemberPresenterFactory implements Factory<IProjectMemberPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideProjectMemberPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public IProjectMemberPresenter get() {
        IProjectMemberPresenter provided = module.provideProjectMemberPresenter(taskViewDataProvider.get());
        // get() never returns null: a null from the module becomes a NullPointerException.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IProjectMemberPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideProjectMemberPresenterFactory(module, taskViewDataProvider);
    }
}
