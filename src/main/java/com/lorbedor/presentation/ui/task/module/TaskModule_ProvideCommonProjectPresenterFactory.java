/*
 * Supplies ICommonProjectPresenter instances through Dagger's Factory interface, building each one
 * via TaskModule from a TaskViewData fetched at call time.
 */
package com.lorbedor.presentation.ui.task.module;

import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.task.presenter.ICommonProjectPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TaskModule_ProvideCommonProjectPresenterFactory implements Factory<ICommonProjectPresenter> {
    /**
     * The module instance whose provideCommonProjectPresenter method does the actual construction.
     */
    private final TaskModule module;
    private final Provider<TaskViewData> taskViewDataProvider;

    public TaskModule_ProvideCommonProjectPresenterFactory(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        assert module != null;
        this.module = module;
        assert taskViewDataProvider != null;
        this.taskViewDataProvider = taskViewDataProvider;
    }

    @Override
    public ICommonProjectPresenter get() {
        // Every call produces a new CommonProjectPresenter because the module method constructs
        // one each time.
        ICommonProjectPresenter provided = module.provideCommonProjectPresenter(taskViewDataProvider.get());
        // Null is refused with a NullPointerException because the binding is not marked @Nullable.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<ICommonProjectPresenter> create(TaskModule module, Provider<TaskViewData> taskViewDataProvider) {
        return new TaskModule_ProvideCommonProjectPresenterFactory(module, taskViewDataProvider);
    }
}
