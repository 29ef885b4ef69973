/*
 * Wires the login screens into one Dagger graph, combining shared application bindings with the
 * activity, login and view-data modules so the three activities below get their dependencies
 * injected.
 */
package com.lorbedor.presentation.ui.login.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ActivityComponent;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.module.ActivityModule;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.RouterActivity;
import com.lorbedor.presentation.ui.login.WelcomeActivity;
import com.lorbedor.presentation.ui.login.module.LoginModule;

import dagger.Component;

/**
 * The activity scope means each scoped binding, such as the LoginModule presenters, is created
 * once per built component.
 */
@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = {ActivityModule.class, LoginModule.class, ViewDataModule.class}
)
public interface LoginComponent extends ActivityComponent {
    void inject(LoginActivity loginActivity);

    void inject(WelcomeActivity welcomeActivity);

    void inject(RouterActivity routerActivity);
}
