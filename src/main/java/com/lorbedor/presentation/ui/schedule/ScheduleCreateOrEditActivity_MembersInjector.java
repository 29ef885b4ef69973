/*
 * Fills the injected fields of ScheduleCreateOrEditActivity. injectMembers first runs the
 * BaseActivityV2 injector on the same instance, then takes a value from each Provider for
 * mPresenter and mScheduleViewData. The three collaborators are fixed at construction, and create
 * is a static factory for the same constructor.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.domain.viewdata.schedule.ScheduleViewData;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCreateOrEditPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScheduleCreateOrEditActivity_MembersInjector implements MembersInjector<ScheduleCreateOrEditActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;

    private final Provider<IScheduleCreateOrEditPresenter> mPresenterProvider;

    private final Provider<ScheduleViewData> mScheduleViewDataProvider;

    public ScheduleCreateOrEditActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IScheduleCreateOrEditPresenter> mPresenterProvider, Provider<ScheduleViewData> mScheduleViewDataProvider) {
        // These asserts check for null only when assertions are enabled. Otherwise a null argument
        // shows up later, as a NullPointerException in injectMembers.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
        assert mScheduleViewDataProvider != null;
        this.mScheduleViewDataProvider = mScheduleViewDataProvider;
    }

    @Override
    public void injectMembers(ScheduleCreateOrEditActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class fields are filled before this class's two fields.
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
        instance.mScheduleViewData = mScheduleViewDataProvider.get();
    }

    public static MembersInjector<ScheduleCreateOrEditActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IScheduleCreateOrEditPresenter> mPresenterProvider, Provider<ScheduleViewData> mScheduleViewDataProvider) {
        return new ScheduleCreateOrEditActivity_MembersInjector(supertypeInjector, mPresenterProvider, mScheduleViewDataProvider);
    }
}
