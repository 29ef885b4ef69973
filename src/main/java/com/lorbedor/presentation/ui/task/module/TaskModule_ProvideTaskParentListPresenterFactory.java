/*
 * Builds an ITaskParentListPresenter for Dagger each time get() is called, passing the
 * TaskViewData from the injected provider to TaskModule.provideTaskParentListPresenter; no
 * instance is kept between calls.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskParentListPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideTaskParentListPresenterFactory implements Factory<ITaskParentListPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideTaskParentListPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        // With assertions disabled, a null module or provider gets past these checks and fails
        // only in get().
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public ITaskParentListPresenter get() {
        ITaskParentListPresenter provided = module.provideTaskParentListPresenter(taskViewDataProvider.get());
        // Rejects a null result so injection fails at once with this message.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ITaskParentListPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideTaskParentListPresenterFactory(module, taskViewDataProvider);
    }
}
