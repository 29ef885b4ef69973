/*
 * Dagger factory that supplies an ITaskCommentPresenter. Each get() asks the provider for a
 * TaskViewData and passes it to TaskModule.provideTaskCommentPresenter, so the module method runs
 * on every request.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ITaskCommentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideTaskCommentPresenterFactory implements Factory<ITaskCommentPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    /**
     * The asserts only take effect with Java assertions enabled. Otherwise a null argument is
     * stored and fails later in get().
     */
    public TaskModule_ProvideTaskCommentPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public ITaskCommentPresenter get() {
        ITaskCommentPresenter provided = module.provideTaskCommentPresenter(taskViewDataProvider.get());
        // A null result is refused with a NullPointerException rather than returned.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
            return provided;
    }

    public static Factory<ITaskCommentPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideTaskCommentPresenterFactory(module, taskViewDataProvider);
    }
}
