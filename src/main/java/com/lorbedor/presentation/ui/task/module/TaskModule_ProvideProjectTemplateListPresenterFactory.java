/*
 * Produces project-template-list presenters by handing the module a TaskViewData read from the
 * provider at call time and returning the module's presenter. The factory does not change after
 * construction and holds only the module and the provider.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectTemplateListPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideProjectTemplateListPresenterFactory implements Factory<IProjectTemplateListPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideProjectTemplateListPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public IProjectTemplateListPresenter get() {
        IProjectTemplateListPresenter provided = module.provideProjectTemplateListPresenter(taskViewDataProvider.get());
        // If the module returns null, get() throws a NullPointerException instead of passing the
        // null on.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IProjectTemplateListPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideProjectTemplateListPresenterFactory(module, taskViewDataProvider);
    }
}
