/*
 * Factory for IColleagueTaskListPresenter that forwards a TaskViewData taken from its Provider to
 * the module's provider method and returns the result after a null check.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IColleagueTaskListPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideColleagueTaskListPresenterFactory implements Factory<IColleagueTaskListPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideColleagueTaskListPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        // Checked only when the JVM runs with assertions enabled; otherwise null arguments are
        // stored as they are.
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public IColleagueTaskListPresenter get() {
        // The Provider is asked for TaskViewData on each call, before the module method runs.
        IColleagueTaskListPresenter provided = module.provideColleagueTaskListPresenter(taskViewDataProvider.get());
        // A null here means the @Provides method broke its non-null contract, and it is reported
        // as a NullPointerException.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Gives the same result as the public constructor through a static entry point.
     */
    public static Factory<IColleagueTaskListPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideColleagueTaskListPresenterFactory(module, taskViewDataProvider);
    }
}
