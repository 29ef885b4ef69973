/*
 * Dagger member injector for ScheduleActivity: injectMembers first runs the BaseModuleActivity
 * injector on the instance, then sets mSchedulePagePresenter from its provider, asking the
 * provider again on each call.
 */
package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.schedule.presenter.ISchedulePagePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ScheduleActivity_MembersInjector implements MembersInjector<ScheduleActivity> {
    private final MembersInjector<BaseModuleActivity> supertypeInjector;

    private final Provider<ISchedulePagePresenter> mSchedulePagePresenterProvider;

    public ScheduleActivity_MembersInjector(MembersInjector<BaseModuleActivity> supertypeInjector, Provider<ISchedulePagePresenter> mSchedulePagePresenterProvider) {
        // Checked only when assertions are enabled.
        assert supertypeInjector != null;
        this.supertypeInjector = supertypeInjector;
        assert mSchedulePagePresenterProvider != null;
        this.mSchedulePagePresenterProvider = mSchedulePagePresenterProvider;
    }

    @Override
    public void injectMembers(ScheduleActivity instance) {
        // Rejects null before anything is injected, so no partial injection happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base members go first, so the superclass's injected fields are already set when the
        // presenter is assigned.
        supertypeInjector.injectMembers(instance);
        instance.mSchedulePagePresenter = mSchedulePagePresenterProvider.get();
    }

    public static MembersInjector<ScheduleActivity> create(MembersInjector<BaseModuleActivity> supertypeInjector, Provider<ISchedulePagePresenter> mSchedulePagePresenterProvider) {
        return new ScheduleActivity_MembersInjector(supertypeInjector, mSchedulePagePresenterProvider);
    }
}
