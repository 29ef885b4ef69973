/*
 * Implements Dagger's Factory for IAssociatedControlsPresenter: each get fetches a TaskViewData
 * from its Provider, passes it to the module method and rejects a null result.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IAssociatedControlsPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideAssociatedControlsPresenterFactory implements Factory<IAssociatedControlsPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideAssociatedControlsPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        // Asserts run only when the JVM enables them, so by default null arguments are stored as
        // they are.
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public IAssociatedControlsPresenter get() {
        // No caching here: every get calls the module again, which builds a new presenter.
        IAssociatedControlsPresenter provided = module.provideAssociatedControlsPresenter(taskViewDataProvider.get());
        // The module method is not @Nullable, so a null return becomes a NullPointerException
        // instead of a null binding.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static helper equivalent to calling the constructor with the same two arguments.
     */
    public static Factory<IAssociatedControlsPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideAssociatedControlsPresenterFactory(module, taskViewDataProvider);
    }
}
