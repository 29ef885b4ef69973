package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleCreateOrEditPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScheduleCreateOrEditActivity_MembersInjector implements MembersInjector<ScheduleCreateOrEditActivity> {
    private final MembersInjector<BaseActivityV2> supertypeInjector;

    private final Provider<IScheduleCreateOrEditPresenter> mPresenterProvider;

    public ScheduleCreateOrEditActivity_MembersInjector(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IScheduleCreateOrEditPresenter> mPresenterProvider) {
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    @Override
    public void injectMembers(ScheduleCreateOrEditActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.mPresenter = mPresenterProvider.get();
    }

    public static MembersInjector<ScheduleCreateOrEditActivity> create(MembersInjector<BaseActivityV2> supertypeInjector, Provider<IScheduleCreateOrEditPresenter> mPresenterProvider) {
        return new ScheduleCreateOrEditActivity_MembersInjector(supertypeInjector, mPresenterProvider);
    }
}
