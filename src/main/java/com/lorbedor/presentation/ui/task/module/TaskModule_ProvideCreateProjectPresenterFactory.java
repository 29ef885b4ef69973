/*
 * Produces ICreateProjectPresenter through Dagger's Factory: get pulls one TaskViewData and one
 * CompanyViewData from their Providers, passes both to TaskModule.provideCreateProjectPresenter,
 * then refuses a null result.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ICreateProjectPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideCreateProjectPresenterFactory implements Factory<ICreateProjectPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;
    /**
     * This second dependency is needed because the presenter also takes company view data.
     */
    private final Provider<CompanyViewData> companyViewDataProvider;

    public TaskModule_ProvideCreateProjectPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        // Each assert is evaluated only with assertions enabled, so without them nulls reach the
        // fields.
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
    }

    @Override
    public ICreateProjectPresenter get() {
        // Arguments evaluate left to right, so the task Provider is queried before the company
        // Provider.
        ICreateProjectPresenter provided = module.provideCreateProjectPresenter(taskViewDataProvider.get(), companyViewDataProvider.get());
        // Guards the non-@Nullable contract of the module method.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static factory mirroring the three-argument constructor.
     */
    public static Factory<ICreateProjectPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        return new TaskModule_ProvideCreateProjectPresenterFactory(module, taskViewDataProvider, companyViewDataProvider);
    }
}
