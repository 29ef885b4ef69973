/*
 * Wires the preview screens' object graph. initialize builds a chain of providers: it pulls
 * repositories and data sources from the application component, turns them into knowledge and
 * preview view data, feeds those into presenter providers, and finally into member injectors for
 * the three preview activities. The Builder collects the application component and the two
 * modules, and the constructor runs initialize once. Each inject call hands an activity to its
 * matching injector. Scoped providers cache their first result, so within one component instance
 * every activity that uses a given presenter or view data gets the same object.
 */
package com.lorbedor.presentation.ui.preview.component;

import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvidePreviewViewDataFactory;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.preview.PreviewViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity;
import com.lorbedor.presentation.ui.preview.FilePreviewActivity_MembersInjector;
import com.lorbedor.presentation.ui.preview.ImageAlbumActivity;
import com.lorbedor.presentation.ui.preview.ImageAlbumActivity_MembersInjector;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivity;
import com.lorbedor.presentation.ui.preview.ImagePreviewActivity_MembersInjector;
import com.lorbedor.presentation.ui.preview.module.PreviewModule;
import com.lorbedor.presentation.ui.preview.module.PreviewModule_ProvideFilePresenterPresenterFactory;
import com.lorbedor.presentation.ui.preview.module.PreviewModule_ProvideImageAlbumPresenterFactory;
import com.lorbedor.presentation.ui.preview.module.PreviewModule_ProvideImagePreviewPresenterFactory;
import com.lorbedor.presentation.ui.preview.presenter.IFilePreviewPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IImageAlbumPresenter;
import com.lorbedor.presentation.ui.preview.presenter.IImagePreviewPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerPreviewComponent implements PreviewComponent {
    /**
     * Unscoped: each get() asks the application component again instead of keeping the first
     * result.
     */
    private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

    private Provider<GlobalEntity> globalEntityProvider;

    private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

    /**
     * Scoped: built once from the repository, global entity and download/upload providers, then
     * reused by both the image-preview and file-preview presenter providers.
     */
    private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

    private Provider<IPreviewDataSource> previewDataSourceProvider;

    /**
     * Scoped view data built from the preview data source alone, shared by the same two presenter
     * providers as the knowledge view data.
     */
    private Provider<PreviewViewData> providePreviewViewDataProvider;

    private Provider<IImagePreviewPresenter> provideImagePreviewPresenterProvider;

    /**
     * Created after its presenter provider, which it needs; inject(ImagePreviewActivity) delegates
     * to it.
     */
    private MembersInjector<ImagePreviewActivity> imagePreviewActivityMembersInjector;

    /**
     * Its factory takes only the module, so the album presenter depends on no view data.
     */
    private Provider<IImageAlbumPresenter> provideImageAlbumPresenterProvider;

    private MembersInjector<ImageAlbumActivity> imageAlbumActivityMembersInjector;

    private Provider<IFilePreviewPresenter> provideFilePresenterPresenterProvider;

    private MembersInjector<FilePreviewActivity> filePreviewActivityMembersInjector;

    /**
     * Only reachable through Builder.build, which has already defaulted the modules and rejected a
     * missing application component.
     */
    private DaggerPreviewComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each provider is passed by reference into the ones created after it, so a
     * dependency created after its consumer would be handed in as null.
     */
    private void initialize(final Builder builder) {
        this.knowledgeRepositoryProvider = new Factory<IKnowledgeRepository>() {
            // Captured once when the factory is created, so later changes to the builder do not
            // affect this provider.
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IKnowledgeRepository get() {
                IKnowledgeRepository provided =
                        applicationComponent.knowledgeRepository();
                // A null from the application component fails here at lookup time instead of
                // surfacing later as a null dependency inside view data or a presenter.
                if (provided == null) {
                    throw new NullPointerException(
                            "Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.globalEntityProvider = new Factory<GlobalEntity>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public GlobalEntity get() {
                GlobalEntity provided =
                        applicationComponent.globalEntity();
                if (provided == null) {
                    throw new NullPointerException(
                            "Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        this.downloadUploadDataSourceProvider = new Factory<IDownloadUploadDataSource>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IDownloadUploadDataSource get() {
                IDownloadUploadDataSource provided =
                        applicationComponent.downloadUploadDataSource();
                if (provided == null) {
                    throw new NullPointerException(
                            "Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // ScopedProvider.create wraps the factory so the view data is built on the first get() and
        // that same instance is returned afterwards.
        this.provideKnowledgeViewDataProvider =
                ScopedProvider.create(
                        ViewDataModule_ProvideKnowledgeViewDataFactory.create(
                                builder.viewDataModule,
                                knowledgeRepositoryProvider,
                                globalEntityProvider,
                                downloadUploadDataSourceProvider));

        this.previewDataSourceProvider = new Factory<IPreviewDataSource>() {
            private final ApplicationComponent applicationComponent = builder.applicationComponent;

            @Override
            public IPreviewDataSource get() {
                IPreviewDataSource provided =
                        applicationComponent.previewDataSource();
                if (provided == null) {
                    throw new NullPointerException(
                            "Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };

        // Needs only the preview data source; like the knowledge view data, it is shared by the
        // image-preview and file-preview presenters.
        this.providePreviewViewDataProvider =
                ScopedProvider.create(
                        ViewDataModule_ProvidePreviewViewDataFactory.create(
                                builder.viewDataModule,
                                previewDataSourceProvider));

        // Combines both scoped view data providers; the presenter itself is scoped, so repeated
        // injections from this component receive the same presenter.
        this.provideImagePreviewPresenterProvider =
                ScopedProvider.create(
                        PreviewModule_ProvideImagePreviewPresenterFactory.create(
                                builder.previewModule,
                                provideKnowledgeViewDataProvider,
                                providePreviewViewDataProvider));

        // The no-op injector covers the supertype, so only the activity's own presenter member is
        // set.
        this.imagePreviewActivityMembersInjector =
                ImagePreviewActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        provideImagePreviewPresenterProvider);

        // Takes no view data providers; the album presenter comes from the preview module alone.
        this.provideImageAlbumPresenterProvider =
                ScopedProvider.create(
                        PreviewModule_ProvideImageAlbumPresenterFactory.create(
                                builder.previewModule));

        this.imageAlbumActivityMembersInjector =
                ImageAlbumActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        provideImageAlbumPresenterProvider);

        // Receives the same two view data instances as the image-preview presenter when both are
        // requested from one component.
        this.provideFilePresenterPresenterProvider =
                ScopedProvider.create(
                        PreviewModule_ProvideFilePresenterPresenterFactory.create(
                                builder.previewModule,
                                provideKnowledgeViewDataProvider,
                                providePreviewViewDataProvider));

        this.filePreviewActivityMembersInjector =
                FilePreviewActivity_MembersInjector.create(
                        MembersInjectors.noOp(),
                        provideFilePresenterPresenterProvider);
    }

    /**
     * The activity's presenter member is only filled once this is called.
     */
    @Override
    public void inject(ImagePreviewActivity activity) {
        imagePreviewActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(ImageAlbumActivity activity) {
        imageAlbumActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(FilePreviewActivity activity) {
        filePreviewActivityMembersInjector.injectMembers(activity);
    }

    /**
     * Collects one required dependency and two optional modules; the setters chain and reject
     * null, while build supplies the module defaults.
     */
    public static final class Builder {
        private ViewDataModule viewDataModule;

        private ApplicationComponent applicationComponent;

        private PreviewModule previewModule;

        private Builder() {
        }

        /**
         * Example: builder().applicationComponent(app).build() creates a new PreviewModule and
         * ViewDataModule; leaving out applicationComponent throws IllegalStateException even if
         * both modules were set.
         */
        public PreviewComponent build() {
            if (previewModule == null) {
                this.previewModule = new PreviewModule();
            }
            if (viewDataModule == null) {
                this.viewDataModule = new ViewDataModule();
            }
            if (applicationComponent == null) {
                throw new IllegalStateException("applicationComponent must be set");
            }
            return new DaggerPreviewComponent(this);
        }

        /**
         * Passing null throws immediately rather than falling back to the default module in build.
         */
        public Builder previewModule(PreviewModule previewModule) {
            if (previewModule == null) {
                throw new NullPointerException("previewModule");
            }
            this.previewModule = previewModule;
            return this;
        }

        public Builder viewDataModule(ViewDataModule viewDataModule) {
            if (viewDataModule == null) {
                throw new NullPointerException("viewDataModule");
            }
            this.viewDataModule = viewDataModule;
            return this;
        }

        public Builder applicationComponent(ApplicationComponent applicationComponent) {
            if (applicationComponent == null) {
                throw new NullPointerException("applicationComponent");
            }
            this.applicationComponent = applicationComponent;
            return this;
        }
    }
}
