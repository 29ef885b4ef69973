/*
 * Declares the activity-scoped graph for the home screen: it draws shared objects from
 * ApplicationComponent, adds bindings from the home, chat and view data modules, and exposes a
 * single operation that fills a NewHomeActivity's injected members.
 */
package com.lorbedor.presentation.ui.home.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.chat.module.ChatModule;
import com.lorbedor.presentation.ui.home.NewHomeActivity;
import com.lorbedor.presentation.ui.home.module.HomeModule;

import dagger.Component;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                HomeModule.class,
                ChatModule.class,
                ViewDataModule.class
        }
)
public interface HomeComponent {
        void inject(NewHomeActivity newHomeActivity);
}
