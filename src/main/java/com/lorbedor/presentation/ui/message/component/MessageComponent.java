/*
 * Declares the activity-scoped Dagger component for the message screens. It depends on
 * ApplicationComponent for shared data sources, draws view data and presenters from ViewDataModule
 * and MessageModule, and offers one inject method per message activity.
 */
package com.lorbedor.presentation.ui.message.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.message.MessageExamineActivity;
import com.lorbedor.presentation.ui.message.MessageKCActivity;
import com.lorbedor.presentation.ui.message.MessagePostActivity;
import com.lorbedor.presentation.ui.message.MessageScheduleActivity;
import com.lorbedor.presentation.ui.message.MessageSystemActivity;
import com.lorbedor.presentation.ui.message.MessageTaskActivity;
import com.lorbedor.presentation.ui.message.module.MessageModule;

import dagger.Component;

/**
 * PerActivity lets bindings with this scope be held once per component instance instead of being
 * recreated on each request.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ViewDataModule.class, MessageModule.class})
public interface MessageComponent {

    void inject(MessageSystemActivity messageSystemActivity);

    void inject(MessageScheduleActivity messageScheduleActivity);

    void inject(MessageKCActivity messageKCActivity);

    void inject(MessageTaskActivity messageTaskActivity);

    void inject(MessagePostActivity messagePostActivity);

    void inject(MessageExamineActivity messageExamineActivity);
}
