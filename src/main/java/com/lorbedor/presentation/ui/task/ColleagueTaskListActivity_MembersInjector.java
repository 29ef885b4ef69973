/*
 * Injects the fields of ColleagueTaskListActivity. It first runs the injector of its
 * BaseLoadMoreActivity<TaskVM> supertype, then sets mPresenter from the presenter provider;
 * create() is the factory that returns it.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.task.presenter.IColleagueTaskListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ColleagueTaskListActivity_MembersInjector implements MembersInjector<ColleagueTaskListActivity> {
    private final MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector;
    private final Provider<IColleagueTaskListPresenter> mPresenterProvider;

    public ColleagueTaskListActivity_MembersInjector(MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector, Provider<IColleagueTaskListPresenter> mPresenterProvider) {
        // These asserts only check when assertions are enabled; otherwise a null argument is
        // stored and fails later, during injection.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ColleagueTaskListActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Superclass fields are filled first, before the subclass's presenter is assigned.
        supertypeInjector.injectMembers(instance);
        // get() is called on every injection; whether it hands back a shared instance depends on
        // the provider.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<ColleagueTaskListActivity> create(MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector, Provider<IColleagueTaskListPresenter> mPresenterProvider) {
        return new ColleagueTaskListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
