/*
 * Makes select-area presenters: get() pulls a TaskViewData from the provider, asks the module to
 * build a presenter with it, and returns that presenter after a null check.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ISelectAreaPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideSelectAreaPresenterFactory implements Factory<ISelectAreaPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideSelectAreaPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        // These asserts take effect only when assertions are enabled at runtime.
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public ISelectAreaPresenter get() {
        ISelectAreaPresenter provided = module.provideSelectAreaPresenter(taskViewDataProvider.get());
        // A null from the module surfaces as a NullPointerException.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ISelectAreaPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideSelectAreaPresenterFactory(module, taskViewDataProvider);
    }
}
