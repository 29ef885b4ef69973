/*
 * Creates task-create presenters from task and company view data: get() takes one value from each
 * provider, passes both to the module's provide method and returns the presenter it builds. The
 * module and both providers are fixed when the factory is built. Each get() repeats the provider
 * lookups and the module call.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskCreatePresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideTaskCreatePresenterFactory implements Factory<ITaskCreatePresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;
    private final Provider<CompanyViewData> companyViewDataProvider;

    public TaskModule_ProvideTaskCreatePresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
        assert companyViewDataProvider != null;
        this.companyViewDataProvider = companyViewDataProvider;
    }

    @Override
    public ITaskCreatePresenter get() {
        // Left-to-right argument evaluation means the task provider is called first and the
        // company provider second.
        ITaskCreatePresenter provided = module.provideTaskCreatePresenter(taskViewDataProvider.get(), companyViewDataProvider.get());
        // Null from the module becomes a NullPointerException.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ITaskCreatePresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider, Provider<CompanyViewData> companyViewDataProvider) {
        return new TaskModule_ProvideTaskCreatePresenterFactory(module, taskViewDataProvider, companyViewDataProvider);
    }
}
