/*
 * Dagger module that supplies the attachment upload presenter interface by building an
 * AttachmentUploadPresenter from the injected TaskViewData, under the same PerActivity annotation
 * as ReactNativeComponent.
 */
package com.lorbedor.presentation.ui.reactnative.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.ui.reactnative.presenter.IAttachmentUploadPresenter;
import com.lorbedor.presentation.ui.reactnative.presenter.impl.AttachmentUploadPresenter;

import dagger.Provides;

@dagger.Module
public class ReactNativeModule {

    @PerActivity
    @Provides
    IAttachmentUploadPresenter provideAttachmentUploadPresenter(TaskViewData taskViewData) {
        return new AttachmentUploadPresenter(taskViewData);
    }
}
