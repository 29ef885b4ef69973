/*
 * Creates share-task-list presenters by passing the provider's current TaskViewData to the
 * module's provide method whenever get() is called. The module and provider are final fields set
 * in the constructor, and presenters are not cached between calls.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IShareTaskListPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideShareTaskListPresenterFactory implements Factory<IShareTaskListPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideShareTaskListPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public IShareTaskListPresenter get() {
        IShareTaskListPresenter provided = module.provideShareTaskListPresenter(taskViewDataProvider.get());
        // Any null returned by the module causes a NullPointerException, so the result of get() is
        // never null.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IShareTaskListPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideShareTaskListPresenterFactory(module, taskViewDataProvider);
    }
}
