/*
 * Declares the per-activity injection graph for the cooperation screens: it draws repositories and
 * data sources from the application component, adds bindings from the cooperation and view-data
 * modules, and fills the new-cooperation fragment and the extend-apps activity.
 */
package com.lorbedor.presentation.ui.cooperation.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.cooperation.ExtendAppsActivity;
import com.lorbedor.presentation.ui.cooperation.NewCooperationFragment;
import com.lorbedor.presentation.ui.cooperation.module.CooperationModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {CooperationModule.class, ViewDataModule.class})
public interface CooperationComponent {
    void inject(NewCooperationFragment fragment);

    void inject(ExtendAppsActivity activity);
}
