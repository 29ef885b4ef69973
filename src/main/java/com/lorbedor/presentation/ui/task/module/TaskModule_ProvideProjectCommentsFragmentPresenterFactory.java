/*
 * Dagger factory that supplies an IProjectCommentsFragmentPresenter. On every get() it fetches a
 * TaskViewData from the provider and passes it to
 * TaskModule.provideProjectCommentsFragmentPresenter. The module method therefore runs once per
 * request, and this class keeps no instance.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectCommentsFragmentPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TaskModule_ProvideProjectCommentsFragmentPresenterFactory implements Factory<IProjectCommentsFragmentPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    /**
     * The asserts are checked only with Java assertions enabled. Otherwise a null module or
     * provider is kept and surfaces later as a NullPointerException in get().
     */
    public TaskModule_ProvideProjectCommentsFragmentPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public IProjectCommentsFragmentPresenter get() {
        IProjectCommentsFragmentPresenter provided = module.provideProjectCommentsFragmentPresenter(taskViewDataProvider.get());
        // A null result from the module is rejected here instead of being injected.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
            return provided;
    }

    public static Factory<IProjectCommentsFragmentPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideProjectCommentsFragmentPresenterFactory(module, taskViewDataProvider);
    }
}
