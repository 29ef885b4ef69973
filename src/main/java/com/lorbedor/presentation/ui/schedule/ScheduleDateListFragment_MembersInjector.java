/*
 * Fills a ScheduleDateListFragment's injected fields. injectMembers first runs the BaseFragmentV2
 * injector on the same instance and then sets mPresenter from the provider, so the base-class
 * fields are filled before the presenter.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScheduleDateListFragment_MembersInjector implements MembersInjector<ScheduleDateListFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;

    private final Provider<IScheduleDateListPresenter> mPresenterProvider;

    public ScheduleDateListFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IScheduleDateListPresenter> mPresenterProvider) {
        // These asserts run only with assertions enabled; otherwise a null is stored and fails
        // later, when it is used.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ScheduleDateListFragment instance) {
        // A null instance fails here with a clear message instead of inside the base injector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        // Each call asks the provider again, so whether fragments share a presenter depends on how
        // it is bound.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<ScheduleDateListFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IScheduleDateListPresenter> mPresenterProvider) {
        return new ScheduleDateListFragment_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
