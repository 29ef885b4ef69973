/*
 * Builds industry-template presenters on demand. Each get() call pulls a TaskViewData from its
 * provider and hands it to the module's provide method. The module and provider are fixed at
 * construction and nothing is cached, so every call returns whatever the module produces for that
 * call.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IIndustryTemplatePresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideIndustryTemplatePresenterFactory implements Factory<IIndustryTemplatePresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideIndustryTemplatePresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public IIndustryTemplatePresenter get() {
        IIndustryTemplatePresenter provided = module.provideIndustryTemplatePresenter(taskViewDataProvider.get());
        // A null from the module is turned into a NullPointerException here, so callers of get()
        // never receive null.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IIndustryTemplatePresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideIndustryTemplatePresenterFactory(module, taskViewDataProvider);
    }
}
