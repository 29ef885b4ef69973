/*
 * Supplies project-of-company presenters from two inputs: get() reads a TaskViewData and a
 * CompanyViewData from their providers and passes them, in that order, to the module's provide
 * method. All three collaborators are fixed at construction. No presenter is kept, so each get()
 * call rebuilds through the module.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectOfCompanyPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideProjectOfCompanyPresenterFactory implements Factory<IProjectOfCompanyPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;
    private final Provider<CompanyViewData> companyViewDataProvider;

    public TaskModule_ProvideProjectOfCompanyPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        // Each assert guards one argument, but only when assertions are enabled; without them a
        // null reaches a field and fails on the first get().
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
    }

    @Override
    public IProjectOfCompanyPresenter get() {
        IProjectOfCompanyPresenter provided = module.provideProjectOfCompanyPresenter(taskViewDataProvider.get(), companyViewDataProvider.get());
        // The null check maps a null presenter to a NullPointerException.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IProjectOfCompanyPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        return new TaskModule_ProvideProjectOfCompanyPresenterFactory(module, taskViewDataProvider, companyViewDataProvider);
    }
}
