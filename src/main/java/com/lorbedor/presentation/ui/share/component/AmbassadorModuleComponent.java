/*
 * Dagger component for the ambassador screen, built from AmbassadorModule and ViewDataModule on
 * top of ApplicationComponent, with per-activity scoped bindings.
 */
package com.lorbedor.presentation.ui.share.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.share.AmbassadorActivity;
import com.lorbedor.presentation.ui.share.module.AmbassadorModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {AmbassadorModule.class, ViewDataModule.class})
public interface AmbassadorModuleComponent {
    // Fills the activity's injected fields, including its presenter.
    void inject(AmbassadorActivity ambassadorActivity);
}
