/*
 * Declares the preview screens' injector: an activity-scoped component that takes its repositories
 * and data sources from ApplicationComponent, and its presenters and view data from PreviewModule
 * and ViewDataModule, with one inject method per preview activity.
 */
package com.lorbedor.presentation.ui.preview.component;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.ImageAlbumActivity;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivity;
import com.lorbedor.presentation.ui.preview.module.PreviewModule;

import dagger.Component;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = {
                PreviewModule.class,
                ViewDataModule.class
        }
)
public interface PreviewComponent {
    void inject(ImagePreviewActivity imagePreviewActivity);

    void inject(ImageAlbumActivity imageAlbumActivity);

    void inject(FilePreviewActivity filePreviewActivity);
}
