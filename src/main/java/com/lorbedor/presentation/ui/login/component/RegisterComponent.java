/*
 * Provides dependency injection for the registration flow: an activity-scoped Dagger graph fed by
 * ApplicationComponent plus RegisterModule and ViewDataModule, used to fill the account,
 * verification-code and password fragments and the guide and country screens.
 */
package com.lorbedor.presentation.ui.login.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.login.CountrySelectActivity;
import com.lorbedor.presentation.ui.login.GuideToContactActivity;
import com.lorbedor.presentation.ui.login.GuideToSelectUserKindActivity;
import com.lorbedor.presentation.ui.login.RegisterAccountFragment;
import com.lorbedor.presentation.ui.login.RegisterIdentifyCodeFragment;
import com.lorbedor.presentation.ui.login.RegisterSetPasswordFragment;
import com.lorbedor.presentation.ui.login.module.RegisterModule;

import dagger.Component;

/**
 * Unlike LoginComponent, this does not extend ActivityComponent or include ActivityModule, so
 * bindings from that module are not available here.
 */
@PerActivity
@Component(dependencies = {ApplicationComponent.class}, modules = {RegisterModule.class, ViewDataModule.class})
public interface RegisterComponent {
    // Each inject call fills the @Inject members of the passed fragment or activity and must run
    // before those members are read.
    void inject(RegisterAccountFragment registerAccountFragment);
    void inject(GuideToSelectUserKindActivity guideToSelectUserKindActivity);
    void inject(GuideToContactActivity guideToContactActivity);
    void inject(RegisterIdentifyCodeFragment registerIdentifyCodeFragment);
    void inject(RegisterSetPasswordFragment registerSetPasswordFragment);
    void inject(CountrySelectActivity countrySelectActivity);
}
