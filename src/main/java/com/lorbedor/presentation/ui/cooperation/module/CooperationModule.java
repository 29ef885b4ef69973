/*
 * Supplies the two cooperation presenters, each scoped to the activity and built around the shared
 * application view data.
 */
package com.lorbedor.presentation.ui.cooperation.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.app.ApplicationViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.ui.cooperation.presenter.IExtendAppsPresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.INewCooperationPresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.impl.ExtendAppsPresenter;
import com.lorbedor.presentation.ui.cooperation.presenter.impl.NewCooperationPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class CooperationModule {

    @PerActivity
    @Provides
    INewCooperationPresenter provideNewCooperationPresenter(ApplicationViewData applicationViewData, CurUserViewData curUserViewData) {
        return new NewCooperationPresenter<>(applicationViewData);
    }

    @PerActivity
    @Provides
    IExtendAppsPresenter provideExtendAppsPresenter(ApplicationViewData applicationViewData) {
        return new ExtendAppsPresenter<>(applicationViewData);
    }
}
