/*
 * Injects ScheduleUnconfirmedFragment: the base-class injector runs first, then mPresenter is
 * taken from its Provider.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleUnconfirmedPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScheduleUnconfirmedFragment_MembersInjector implements MembersInjector<ScheduleUnconfirmedFragment> {
    private final MembersInjector<BaseLoadMoreFragment> supertypeInjector;

    private final Provider<IScheduleUnconfirmedPresenter> mPresenterProvider;

    public ScheduleUnconfirmedFragment_MembersInjector(MembersInjector<BaseLoadMoreFragment> supertypeInjector, Provider<IScheduleUnconfirmedPresenter> mPresenterProvider) {
        // A Java assert runs only when assertions are enabled, so otherwise a null argument passes
        // here and fails later at injection.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ScheduleUnconfirmedFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are filled before the fragment's own field, keeping superclass-first
        // order.
        supertypeInjector.injectMembers(instance);
        // Provider.get() is called on every injectMembers call; whether it returns a shared
        // instance depends on the provider's binding.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<ScheduleUnconfirmedFragment> create(MembersInjector<BaseLoadMoreFragment> supertypeInjector, Provider<IScheduleUnconfirmedPresenter> mPresenterProvider) {
        return new ScheduleUnconfirmedFragment_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
