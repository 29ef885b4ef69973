package com.lorbedor.presentation.common.di.componet;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.presentation.common.di.module.ActivityModule;

import dagger.Component;

/**
 * Base of the per-activity graphs: they live as long as their screen.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {
}
