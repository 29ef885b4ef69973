/*
 * Dagger component for AttachmentUploadActivity: it builds ReactNativeModule and ViewDataModule in
 * PerActivity scope, on top of what ApplicationComponent exports, and inject fills the activity's
 * @Inject members.
 */
package com.lorbedor.presentation.ui.reactnative.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.reactnative.AttachmentUploadActivity;
import com.lorbedor.presentation.ui.reactnative.module.ReactNativeModule;

import dagger.Component;

/**
 * Per-screen graph of the attachment upload screen.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = {ReactNativeModule.class, ViewDataModule.class})
public interface ReactNativeComponent {
    void inject(AttachmentUploadActivity attachmentUploadActivity);
}
