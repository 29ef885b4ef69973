/*
 * Fills the injectable fields of ScheduleDetailActivity. The members declared on BaseActivityV2
 * are injected first by the supertype injector, and then mPresenter is taken from its provider.
 * create is the static factory that pairs the two dependencies.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDetailPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScheduleDetailActivity_MembersInjector implements MembersInjector<ScheduleDetailActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;

    private final Provider<IScheduleDetailPresenter> mPresenterProvider;

    /**
     * The asserts run only when assertions are enabled; otherwise null dependencies are stored and
     * fail later, inside injectMembers.
     */
    public ScheduleDetailActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IScheduleDetailPresenter> mPresenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ScheduleDetailActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are filled before the presenter field of this activity.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<ScheduleDetailActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IScheduleDetailPresenter> mPresenterProvider) {
        return new ScheduleDetailActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
