/*
 * Fills a TaskListFragment's injected fields for Dagger. The base-class fields come first through
 * the supertype injector, then mPresenter from its provider. Both collaborators are fixed at
 * construction, and create() just calls the constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.task.presenter.ITaskListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaskListFragment_MembersInjector implements MembersInjector<TaskListFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;
    private final Provider<ITaskListPresenter> mPresenterProvider;

    public TaskListFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<ITaskListPresenter> mPresenterProvider) {
        // Asserts run only when enabled. Otherwise a null would be stored and fail later in
        // injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(TaskListFragment instance) {
        // A null fragment is rejected before either injector is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Calls get() on every injection. Whether each call yields a new presenter depends on the
        // provider.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<TaskListFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<ITaskListPresenter> mPresenterProvider) {
        return new TaskListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
