/*
 * Produces project-board-setting presenters by feeding one TaskViewData, taken from its provider
 * at call time, into the module's provide method. It holds no state besides the final module and
 * provider, so each get() does a fresh provider lookup and module call.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.IProjectBoardSettingPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideProjectBoardSettingPresenterFactory implements Factory<IProjectBoardSettingPresenter> {
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideProjectBoardSettingPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public IProjectBoardSettingPresenter get() {
        IProjectBoardSettingPresenter provided = module.provideProjectBoardSettingPresenter(taskViewDataProvider.get());
        // Null from the module is reported as a NullPointerException instead of being passed on.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static helper that wraps the constructor, so callers go through the same assertion checks.
     */
    public static Factory<IProjectBoardSettingPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideProjectBoardSettingPresenterFactory(module, taskViewDataProvider);
    }
}
