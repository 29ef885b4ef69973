/*
 * Fills the injectable fields of a ScheduleCalendarFragment. injectMembers first passes the
 * instance to the BaseFragmentV2 injector for the inherited fields, then sets mPresenter from the
 * presenter provider; create and the constructor only store those two collaborators.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCalendarPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScheduleCalendarFragment_MembersInjector implements MembersInjector<ScheduleCalendarFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;

    private final Provider<IScheduleCalendarPresenter> mPresenterProvider;

    public ScheduleCalendarFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IScheduleCalendarPresenter> mPresenterProvider) {
        // These asserts run only when Java assertions are enabled; otherwise a null argument is
        // stored and surfaces later as a NullPointerException inside injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ScheduleCalendarFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Inherited fields are injected before mPresenter, on the same instance.
        supertypeInjector.injectMembers(instance);
        // Assigns whatever object the provider returns on this call.
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<ScheduleCalendarFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IScheduleCalendarPresenter> mPresenterProvider) {
        return new ScheduleCalendarFragment_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
