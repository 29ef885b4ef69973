/*
 * Hands out project-detail-info presenters: get() takes a TaskViewData from the provider and lets
 * the module build the presenter from it. Module and provider are injected once, through the
 * constructor or create(). The result is not stored, so each call asks the module again.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectDetailInfoPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideProjectDetailInfoPresenterFactory implements Factory<IProjectDetailInfoPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideProjectDetailInfoPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public IProjectDetailInfoPresenter get() {
        // The provider is read at the moment of the call, not at construction, so a later get()
        // sees whatever TaskViewData the provider supplies then.
        IProjectDetailInfoPresenter provided = module.provideProjectDetailInfoPresenter(taskViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IProjectDetailInfoPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideProjectDetailInfoPresenterFactory(module, taskViewDataProvider);
    }
}
