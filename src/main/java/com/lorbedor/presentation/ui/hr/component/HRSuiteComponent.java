/*
 * Declares the activity-scoped injector for HRSuiteGuideActivity, which depends on the application
 * component for any bindings it needs.
 */
package com.lorbedor.presentation.ui.hr.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.hr.HRSuiteGuideActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class)
public interface HRSuiteComponent {
    void inject(HRSuiteGuideActivity hrSuiteGuideActivity);
}
