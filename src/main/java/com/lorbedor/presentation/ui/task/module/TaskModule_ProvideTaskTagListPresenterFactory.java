/*
 * Creates ITaskTagListPresenter instances for Dagger by passing the provider's TaskViewData to
 * TaskModule.provideTaskTagListPresenter on each get() call.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskTagListPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideTaskTagListPresenterFactory implements Factory<ITaskTagListPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideTaskTagListPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        // These asserts take effect only when the JVM runs with assertions enabled.
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public ITaskTagListPresenter get() {
        // The provider is queried on every call, so the presenter receives whatever TaskViewData
        // the provider supplies at that moment.
        ITaskTagListPresenter provided = module.provideTaskTagListPresenter(taskViewDataProvider.get());
        // A null return is turned into a NullPointerException.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ITaskTagListPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideTaskTagListPresenterFactory(module, taskViewDataProvider);
    }
}
