/*
 * Builds project-home presenters from a task view-data value and a company view-data value. Each
 * value is pulled from its own provider when get() runs, and both are passed together to the
 * module's provide method. The module and both providers are final and set once, and each
 * presenter comes from a new module call, not from a cache.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectHomePresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideProjectHomePresenterFactory implements Factory<IProjectHomePresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;
    private final Provider<CompanyViewData> companyViewDataProvider;

    public TaskModule_ProvideProjectHomePresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
    }

    @Override
    public IProjectHomePresenter get() {
        // Arguments are evaluated left to right, so the task provider runs before the company
        // provider; an exception from the task provider means the company provider is not reached.
        IProjectHomePresenter provided = module.provideProjectHomePresenter(taskViewDataProvider.get(), companyViewDataProvider.get());
        // Null from the module is turned into a NullPointerException.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IProjectHomePresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        return new TaskModule_ProvideProjectHomePresenterFactory(module, taskViewDataProvider, companyViewDataProvider);
    }
}
