/*
 * Supplies project-filter-charger presenters by reading a TaskViewData from the provider and
 * passing it to the module's provide method on every get(). Instances hold only the final module
 * and provider, set once, so one factory can produce many presenters.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectFilterChargerPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideProjectFilterChargerPresenterFactory implements Factory<IProjectFilterChargerPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideProjectFilterChargerPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public IProjectFilterChargerPresenter get() {
        IProjectFilterChargerPresenter provided = module.provideProjectFilterChargerPresenter(taskViewDataProvider.get());
        // The module's result is checked before returning, and a null becomes a
        // NullPointerException.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Does the same as the constructor, offered as a static entry point that returns the Factory
     * type.
     */
    public static Factory<IProjectFilterChargerPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideProjectFilterChargerPresenterFactory(module, taskViewDataProvider);
    }
}
