/*
 * Sets the injected fields of a TaskParentListActivity in two steps. First the injector for
 * BaseLoadMoreActivity<TaskVM> fills the inherited fields; then mPresenter is set to the value of
 * mPresenterProvider.get(). create() is a static factory that gives the same result as the
 * constructor.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.task.presenter.ITaskParentListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class TaskParentListActivity_MembersInjector implements MembersInjector<TaskParentListActivity> {
    private final MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector;
    private final Provider<ITaskParentListPresenter> mPresenterProvider;

    /**
     * These null checks are Java asserts, which run only when assertions are enabled.
     */
    public TaskParentListActivity_MembersInjector(MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector, Provider<ITaskParentListPresenter> mPresenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(TaskParentListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are injected before this class's own presenter field.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<TaskParentListActivity> create(MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector, Provider<ITaskParentListPresenter> mPresenterProvider) {
        return new TaskParentListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
