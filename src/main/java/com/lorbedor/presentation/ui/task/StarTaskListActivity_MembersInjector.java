/*
 * Dagger member injector for StarTaskListActivity. It passes the fields declared by
 * BaseLoadMoreActivity<TaskVM> to supertypeInjector and then sets mPresenter from
 * mPresenterProvider.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.task.presenter.IStarTaskListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class StarTaskListActivity_MembersInjector implements MembersInjector<StarTaskListActivity> {
    private final MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector;
    private final Provider<IStarTaskListPresenter> mPresenterProvider;

    public StarTaskListActivity_MembersInjector(MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector, Provider<IStarTaskListPresenter> mPresenterProvider) {
        // The null checks apply only with assertions enabled (java -ea); without them a null
        // provider is kept, and the failure surfaces in injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(StarTaskListActivity instance) {
        // A null target is refused with an explicit NullPointerException before any field is
        // touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // The presenter is fetched on every injectMembers call, after the inherited fields are
        // set. The provider's scope decides whether instances share it.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<StarTaskListActivity> create(MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector, Provider<IStarTaskListPresenter> mPresenterProvider) {
        return new StarTaskListActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
