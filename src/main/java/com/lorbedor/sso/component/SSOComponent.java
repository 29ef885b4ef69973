/*
 * Declares the per-activity graph of the authorization screen. It depends on the application
 * component for shared objects and takes its bindings from the SSO and view data modules.
 */
package com.lorbedor.sso.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.sso.FirstActivity;
import com.lorbedor.sso.module.SSOModule;

import dagger.Component;

/**
 * Per-screen graph of the app authorization screen.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {SSOModule.class, ViewDataModule.class})
public interface SSOComponent {
    void inject(FirstActivity firstActivity);
}
