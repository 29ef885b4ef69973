/*
 * Fills the Dagger-injected fields of a TaskCommentFragment. Everything its
 * BaseTaskDetailTabFragment parent needs goes in first, through the parent's own injector, and
 * then the fragment's presenter comes from a provider.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.task.vm.TaskCommentVM;
import com.lorbedor.presentation.ui.task.presenter.ITaskCommentPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaskCommentFragment_MembersInjector implements MembersInjector<TaskCommentFragment> {
    /**
     * Injector for the fields declared in the parent class; injectMembers runs it before the
     * presenter is set.
     */
    private final MembersInjector<BaseTaskDetailTabFragment<TaskCommentVM>> supertypeInjector;
    private final Provider<ITaskCommentPresenter> mPresenterProvider;

    public TaskCommentFragment_MembersInjector(MembersInjector<BaseTaskDetailTabFragment<TaskCommentVM>> supertypeInjector, Provider<ITaskCommentPresenter> mPresenterProvider) {
        // These asserts run only when the JVM has assertions enabled, so a null argument may
        // otherwise pass here and fail later, at injection.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(TaskCommentFragment instance) {
        // A null target fails at once, before the parent injector is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Each call asks the provider again, so a second injection replaces the presenter with
        // whatever the provider returns then.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<TaskCommentFragment> create(MembersInjector<BaseTaskDetailTabFragment<TaskCommentVM>> supertypeInjector, Provider<ITaskCommentPresenter> mPresenterProvider) {
        return new TaskCommentFragment_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
