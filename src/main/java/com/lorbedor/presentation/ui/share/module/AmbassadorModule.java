/*
 * Dagger module that binds IAmbassadorPresenter to a new AmbassadorPresenter built around the
 * injected AmbassadorData; the PerActivity scope asks for one presenter per scoped component
 * rather than one per injection point.
 */
package com.lorbedor.presentation.ui.share.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.share.AmbassadorData;
import com.lorbedor.presentation.ui.share.presenter.AmbassadorPresenter;
import com.lorbedor.presentation.ui.share.presenter.IAmbassadorPresenter;

import dagger.Provides;

@dagger.Module
public class AmbassadorModule {
    @PerActivity
    @Provides
    IAmbassadorPresenter provideAmbassadorPresenter(AmbassadorData ambassadorData) {
        return new AmbassadorPresenter(ambassadorData);
    }
}
