/*
 * Fills a ProjectTaskListActivity's injected members: the injector for
 * BaseLoadMoreActivity<TaskVM> sets the inherited fields first, then mPresenter is taken from its
 * Provider.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProjectTaskListActivity_MembersInjector implements MembersInjector<ProjectTaskListActivity> {
    private final MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector;
    private final Provider<IProjectTaskListPresenter> mPresenterProvider;

    public ProjectTaskListActivity_MembersInjector(MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector, Provider<IProjectTaskListPresenter> mPresenterProvider) {
        // Checked only when Java assertions are enabled; otherwise a null argument is stored and
        // fails later, inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ProjectTaskListActivity instance) {
        // A null activity is rejected before either injector touches it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Static factory taking the same arguments as the constructor.
     */
    public static MembersInjector<ProjectTaskListActivity> create(MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector, Provider<IProjectTaskListPresenter> mPresenterProvider) {
        return new ProjectTaskListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
