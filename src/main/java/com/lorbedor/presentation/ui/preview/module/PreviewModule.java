/*
 * Dagger module that builds the three preview presenters. Each one is scoped @PerActivity, so
 * within a component of that scope it is created once. The image-preview and file-preview
 * presenters receive knowledge and preview view-data from the component, and the album presenter
 * needs nothing.
 */
package com.lorbedor.presentation.ui.preview.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.presentation.ui.preview.presenter.IFilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IImageAlbumPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IImagePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.impl.FilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.impl.ImageAlbumPresenter;
import com.lorbedor.presentation.ui.preview.presenter.impl.ImagePreviewPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PreviewModule {

    @PerActivity
    @Provides
    IImagePreviewPresenter provideImagePreviewPresenter(KnowledgeViewData knowledgeViewData, PreviewViewData previewViewData) {
        // The diamond leaves the presenter's view type parameter to inference, since the interface
        // return type carries no view type.
        return new ImagePreviewPresenter<>(knowledgeViewData, previewViewData);
    }

    @PerActivity
    @Provides
    IImageAlbumPresenter provideImageAlbumPresenter() {
        return new ImageAlbumPresenter<>();
    }

    @PerActivity
    @Provides
    IFilePreviewPresenter provideFilePresenterPresenter(KnowledgeViewData knowledgeViewData, PreviewViewData previewViewData) {
        // The generated factory class takes its name from this method, so renaming it renames that
        // class too.
        return new FilePreviewPresenter<>(knowledgeViewData, previewViewData);
    }
}
