/*
 * Supplies link-project-list presenters: get() fetches a TaskViewData from the stored provider,
 * passes it to the module's provide method and returns the result. Both collaborators are set once
 * in the constructor and kept final. No instance is cached, so repeated get() calls repeat the
 * module call.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ILinkProjectListPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideLinkProjectListPresenterFactory implements Factory<ILinkProjectListPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideLinkProjectListPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        // These asserts run only when the JVM has assertions enabled; otherwise a null module or
        // provider is stored and fails later, inside get().
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public ILinkProjectListPresenter get() {
        ILinkProjectListPresenter provided = module.provideLinkProjectListPresenter(taskViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ILinkProjectListPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideLinkProjectListPresenterFactory(module, taskViewDataProvider);
    }
}
