/*
 * Fills the injectable fields of a ScheduleCommentsFragment. injectMembers first runs the
 * BaseFragmentV2 injector on the instance, then stores the provider's presenter in mPresenter;
 * create and the constructor merely keep the two collaborators.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCommentsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScheduleCommentsFragment_MembersInjector implements MembersInjector<ScheduleCommentsFragment> {
    private final MembersInjector<BaseFragmentV2> supertypeInjector;

    private final Provider<IScheduleCommentsPresenter> mPresenterProvider;

    public ScheduleCommentsFragment_MembersInjector(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IScheduleCommentsPresenter> mPresenterProvider) {
        // These checks apply only when Java assertions are on; otherwise a null fails later during
        // injection.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ScheduleCommentsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The base fragment's fields are injected before the presenter field.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    /**
     * Static factory matching the constructor's arguments.
     */
    public static MembersInjector<ScheduleCommentsFragment> create(MembersInjector<BaseFragmentV2> supertypeInjector, Provider<IScheduleCommentsPresenter> mPresenterProvider) {
        return new ScheduleCommentsFragment_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
