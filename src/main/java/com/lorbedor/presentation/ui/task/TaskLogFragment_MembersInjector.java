/*
 * Fills a TaskLogFragment's injected fields for Dagger. The supertype injector, typed to
 * BaseTaskDetailTabFragment<TaskLogVM>, fills the base tab's fields first, then mPresenter is set
 * from its provider. create() just calls the constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.task.model.TaskLogVM;
import com.lorbedor.presentation.ui.task.presenter.ITaskLogPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaskLogFragment_MembersInjector implements MembersInjector<TaskLogFragment> {
    private final MembersInjector<BaseTaskDetailTabFragment<TaskLogVM>> supertypeInjector;
    private final Provider<ITaskLogPresenter> mPresenterProvider;

    public TaskLogFragment_MembersInjector(MembersInjector<BaseTaskDetailTabFragment<TaskLogVM>> supertypeInjector, Provider<ITaskLogPresenter> mPresenterProvider) {
        // Asserts run only when enabled. Otherwise a null would be stored and fail later in
        // injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(TaskLogFragment instance) {
        // A null fragment is rejected before either injector is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Set after the base fields, with a get() call on every injection.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<TaskLogFragment> create(MembersInjector<BaseTaskDetailTabFragment<TaskLogVM>> supertypeInjector, Provider<ITaskLogPresenter> mPresenterProvider) {
        return new TaskLogFragment_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
