/*
 * Fills the injected fields of a TaskMemberActivity. injectMembers first runs the injector given
 * for BaseActivityV2 so the inherited fields are set, then sets mPresenter by calling get() on its
 * Provider each time it runs. create() builds the same object as the constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.task.presenter.ITaskMemberPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaskMemberActivity_MembersInjector implements MembersInjector<TaskMemberActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;
    private final Provider<ITaskMemberPresenter> mPresenterProvider;

    /**
     * The asserts run only when assertions are enabled; otherwise a null argument shows up later
     * as a NullPointerException in injectMembers.
     */
    public TaskMemberActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ITaskMemberPresenter> mPresenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(TaskMemberActivity instance) {
        // A null instance fails at once with a clear message, before either injector runs.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<TaskMemberActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<ITaskMemberPresenter> mPresenterProvider) {
        return new TaskMemberActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
