/*
 * Declares which schedule screens can be injected and where their dependencies come from. It
 * carries the PerActivity scope and the two modules that supply presenters and view data, and it
 * depends on ApplicationComponent for shared objects. Each inject method fills the annotated
 * fields of one screen type; a screen type with no method here cannot be injected through this
 * component.
 */
package com.lorbedor.presentation.ui.schedule.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.schedule.ScheduleActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCategorySelectActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentsFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCreateOrEditActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleCalendarFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleCommentFilesFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDateListFragment;
import com.lorbedor.presentation.ui.schedule.ScheduleDetailActivity;
import com.lorbedor.presentation.ui.schedule.ScheduleUnconfirmedFragment;
import com.lorbedor.presentation.ui.schedule.module.ScheduleModule;

import dagger.Component;

/**
 * Injects the schedule screens. Repositories come from ApplicationComponent.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ScheduleModule.class, ViewDataModule.class})
public interface ScheduleComponent {

    // The overload is chosen by static type, so a subclass passed here gets only the fields that
    // ScheduleActivity declares.
    void inject(ScheduleActivity activity);

    void inject(ScheduleCommentsFragment fragment);

    void inject(ScheduleDetailActivity activity);

    void inject(ScheduleDateListFragment fragment);

    void inject(ScheduleCalendarFragment fragment);

    void inject(ScheduleCommentFilesFragment fragment);

    void inject(ScheduleCategorySelectActivity activity);

    void inject(ScheduleUnconfirmedFragment fragment);

    void inject(ScheduleCreateOrEditActivity activity);
}
