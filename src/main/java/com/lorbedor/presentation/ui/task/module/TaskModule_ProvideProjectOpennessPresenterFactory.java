/*
 * Provides project-openness presenters. Its one input is a GroupViewData rather than a
 * TaskViewData: get() takes it from the provider and hands it to the module's provide method. The
 * module and provider are stored once, and every call goes back to the module for the presenter.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectOpennessPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideProjectOpennessPresenterFactory implements Factory<IProjectOpennessPresenter> {
    private final TaskModule module;
    private final Provider<GroupViewData> groupViewDataProvider;

    public TaskModule_ProvideProjectOpennessPresenterFactory(TaskModule module, Provider<GroupViewData> groupViewDataProvider) {
        assert module != null;
        this.module = module;
        assert groupViewDataProvider != null;
        this.groupViewDataProvider = groupViewDataProvider;
    }

    @Override
    public IProjectOpennessPresenter get() {
        IProjectOpennessPresenter provided = module.provideProjectOpennessPresenter(groupViewDataProvider.get());
        // A null from the module is rejected with a NullPointerException, so callers never see
        // null.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IProjectOpennessPresenter> create(TaskModule module, Provider<GroupViewData> groupViewDataProvider) {
        return new TaskModule_ProvideProjectOpennessPresenterFactory(module, groupViewDataProvider);
    }
}
