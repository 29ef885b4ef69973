/*
 * Injects a TaskFileFragment. It first runs the BaseTaskDetailTabFragment injector for the
 * parent's fields, then assigns the fragment's presenter from the INewTaskFilePresenter provider.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.task.vm.TaskCommentVM;
import com.lorbedor.presentation.ui.task.presenter.INewTaskFilePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaskFileFragment_MembersInjector implements MembersInjector<TaskFileFragment> {
    /**
     * Parent-class injector, typed with TaskCommentVM as in the comment fragment's injector; it
     * runs before the presenter assignment.
     */
    private final MembersInjector<BaseTaskDetailTabFragment<TaskCommentVM>> supertypeInjector;
    private final Provider<INewTaskFilePresenter> mPresenterProvider;

    public TaskFileFragment_MembersInjector(MembersInjector<BaseTaskDetailTabFragment<TaskCommentVM>> supertypeInjector, Provider<INewTaskFilePresenter> mPresenterProvider) {
        // These checks hold only with assertions enabled; otherwise a null argument is stored
        // unchecked.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(TaskFileFragment instance) {
        // A null fragment throws before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // The provider is consulted on every call, so injecting twice can replace the presenter.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<TaskFileFragment> create(MembersInjector<BaseTaskDetailTabFragment<TaskCommentVM>> supertypeInjector, Provider<INewTaskFilePresenter> mPresenterProvider) {
        return new TaskFileFragment_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
