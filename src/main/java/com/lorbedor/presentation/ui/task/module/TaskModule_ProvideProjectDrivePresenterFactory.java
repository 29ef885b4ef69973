/*
 * Dagger factory that supplies an IProjectDrivePresenter built from two inputs, a TaskViewData and
 * a CompanyViewData. Each comes from its own provider every time get() runs. The module method's
 * result is returned unchanged unless it is null, and nothing is cached between calls.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectDrivePresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideProjectDrivePresenterFactory implements Factory<IProjectDrivePresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;
    private final Provider<CompanyViewData> companyViewDataProvider;

    /**
     * The asserts guard all three arguments only when Java assertions are enabled. With assertions
     * off, nulls are stored and fail on the first get().
     */
    public TaskModule_ProvideProjectDrivePresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
    }

    @Override
    public IProjectDrivePresenter get() {
        // Both providers are queried on each call, task data first, and their values are passed in
        // that order.
        IProjectDrivePresenter provided = module.provideProjectDrivePresenter(taskViewDataProvider.get(), companyViewDataProvider.get());
        // A null presenter from the module is turned into a NullPointerException instead of being
        // injected.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
            return provided;
    }

    public static Factory<IProjectDrivePresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        return new TaskModule_ProvideProjectDrivePresenterFactory(module, taskViewDataProvider, companyViewDataProvider);
    }
}
