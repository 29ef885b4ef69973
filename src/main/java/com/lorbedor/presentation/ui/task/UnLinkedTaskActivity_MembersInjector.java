/*
 * Fills the injected fields of an UnLinkedTaskActivity. The injector for the
 * BaseLoadMoreActivity<TaskVM> base class runs first, and then a presenter is taken from the
 * provider and stored in mPresenter. create is the factory that pairs the two dependencies.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.task.presenter.IUnLinkedTaskPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class UnLinkedTaskActivity_MembersInjector implements MembersInjector<UnLinkedTaskActivity> {
    private final MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector;
    private final Provider<IUnLinkedTaskPresenter> mPresenterProvider;

    public UnLinkedTaskActivity_MembersInjector(MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector, Provider<IUnLinkedTaskPresenter> mPresenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(UnLinkedTaskActivity instance) {
        // A null instance fails here, before either injector touches anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base-class fields are filled before the subclass field, so by the time mPresenter is
        // assigned the inherited state is already set.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<UnLinkedTaskActivity> create(MembersInjector<BaseLoadMoreActivity<TaskVM>> supertypeInjector, Provider<IUnLinkedTaskPresenter> mPresenterProvider) {
        return new UnLinkedTaskActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
