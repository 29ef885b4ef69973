/*
 * Declares the per-activity Dagger component that injects the two dispatch activities, drawing on
 * ApplicationComponent, KnowledgeModule and ViewDataModule.
 */
package com.lorbedor.presentation.ui.dispatch.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.dispatch.FileDispatchAuthorityEditActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;

import dagger.Component;

/**
 * The dispatch presenters are bound in KnowledgeModule.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {KnowledgeModule.class, ViewDataModule.class})
public interface DispatchComponent {

    // There is one method per activity type; an activity not listed here cannot be injected
    // through this component.
    void inject(FileDispatchShareActivity activity);

    void inject(FileDispatchAuthorityEditActivity activity);
}
