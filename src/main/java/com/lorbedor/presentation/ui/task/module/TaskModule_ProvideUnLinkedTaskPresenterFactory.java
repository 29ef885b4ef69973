/*
 * Supplies IUnLinkedTaskPresenter instances to Dagger through
 * TaskModule.provideUnLinkedTaskPresenter, fed with the TaskViewData from the injected provider;
 * get() repeats the module call each time.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IUnLinkedTaskPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideUnLinkedTaskPresenterFactory implements Factory<IUnLinkedTaskPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideUnLinkedTaskPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        // Null checks that run only with assertions enabled.
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public IUnLinkedTaskPresenter get() {
        IUnLinkedTaskPresenter provided = module.provideUnLinkedTaskPresenter(taskViewDataProvider.get());
        // The module must return non-null; a null result throws here rather than reaching the
        // caller.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static factory that wraps the same two arguments as the constructor.
     */
    public static Factory<IUnLinkedTaskPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideUnLinkedTaskPresenterFactory(module, taskViewDataProvider);
    }
}
