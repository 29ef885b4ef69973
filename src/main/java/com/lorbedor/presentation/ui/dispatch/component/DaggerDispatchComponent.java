/*
 * Implements DispatchComponent by wiring every provider once, when the component is constructed.
 * Four objects exposed by ApplicationComponent feed the ViewDataModule factories for
 * DispatchViewData and KnowledgeViewData. Those view-data providers feed the KnowledgeModule
 * factories for the two presenters, which in turn feed the two activities' members injectors. The
 * view-data and presenter providers are wrapped in ScopedProvider, so each object is built on
 * first request and then reused for this component's lifetime. inject only runs the matching
 * members injector, and Builder requires an ApplicationComponent while creating default modules
 * when none are given.
 */
package com.lorbedor.presentation.ui.dispatch.component;

import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideDiapatchViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.viewdata.dispatch.DispatchViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.dispatch.FileDispatchAuthorityEditActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchAuthorityEditActivity_MembersInjector;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity;
import com.lorbedor.presentation.ui.dispatch.FileDispatchShareActivity_MembersInjector;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchAuthorityEditPresenter;
import com.lorbedor.presentation.ui.dispatch.presenter.IFileDispatchSharePresenter;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideFileDispatchAuthorityEditPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideFileDispatchSharePresenterFactory;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

public final class DaggerDispatchComponent implements DispatchComponent {
  /**
   * A plain Factory: each get() calls the application component again and caches nothing.
   */
  private Provider<IQiNiuRepository> qiNiuRepositoryProvider;

  /**
   * Scoped: the first get() builds DispatchViewData, and every later call returns that same
   * instance.
   */
  private Provider<DispatchViewData> provideDiapatchViewDataProvider;

  private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

  private Provider<GlobalEntity> globalEntityProvider;

  private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

  private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

  /**
   * Scoped and shared with fileDispatchShareActivityMembersInjector, so repeated inject calls on
   * one component hand out a single presenter.
   */
  private Provider<IFileDispatchSharePresenter> provideFileDispatchSharePresenterProvider;

  private MembersInjector<FileDispatchShareActivity> fileDispatchShareActivityMembersInjector;

  private Provider<IFileDispatchAuthorityEditPresenter> provideFileDispatchAuthorityEditPresenterProvider;

  private MembersInjector<FileDispatchAuthorityEditActivity> fileDispatchAuthorityEditActivityMembersInjector;

  /**
   * All providers exist before any inject call can run; the Builder is read only here.
   */
  private DaggerDispatchComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each field is assigned before it is passed to a factory further down, so moving
   * a later provider above its inputs would pass null into that factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.qiNiuRepositoryProvider =
        new Factory<IQiNiuRepository>() {
          // The application component is read from the Builder once, when this Factory is created;
          // later changes to the Builder do not reach it.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IQiNiuRepository get() {
            IQiNiuRepository provided = applicationComponent.qiNiuRepository();
            // The component method is not marked @Nullable, so a null result fails here at once
            // instead of being passed on to the factories.
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideDiapatchViewDataProvider =
        ScopedProvider.create(ViewDataModule_ProvideDiapatchViewDataFactory.create(builder.viewDataModule, qiNiuRepositoryProvider));

    this.knowledgeRepositoryProvider =
        new Factory<IKnowledgeRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IKnowledgeRepository get() {
            IKnowledgeRepository provided = applicationComponent.knowledgeRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.globalEntityProvider =
        new Factory<GlobalEntity>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public GlobalEntity get() {
            GlobalEntity provided = applicationComponent.globalEntity();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.downloadUploadDataSourceProvider =
        new Factory<IDownloadUploadDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IDownloadUploadDataSource get() {
            IDownloadUploadDataSource provided = applicationComponent.downloadUploadDataSource();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideKnowledgeViewDataProvider =
        ScopedProvider.create(ViewDataModule_ProvideKnowledgeViewDataFactory.create(builder.viewDataModule, knowledgeRepositoryProvider, globalEntityProvider, downloadUploadDataSourceProvider));

    this.provideFileDispatchSharePresenterProvider =
        ScopedProvider.create(KnowledgeModule_ProvideFileDispatchSharePresenterFactory.create(builder.knowledgeModule, provideDiapatchViewDataProvider, provideKnowledgeViewDataProvider));

    this.fileDispatchShareActivityMembersInjector =
        FileDispatchShareActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideFileDispatchSharePresenterProvider);

    this.provideFileDispatchAuthorityEditPresenterProvider =
        ScopedProvider.create(KnowledgeModule_ProvideFileDispatchAuthorityEditPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider));

    this.fileDispatchAuthorityEditActivityMembersInjector =
        FileDispatchAuthorityEditActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideFileDispatchAuthorityEditPresenterProvider);
  }

  @Override
  public void inject(FileDispatchShareActivity activity) {
    // Sets activity.mPresenter; a null activity makes injectMembers throw NullPointerException.
    fileDispatchShareActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FileDispatchAuthorityEditActivity activity) {
    fileDispatchAuthorityEditActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private KnowledgeModule knowledgeModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Modules left unset are created with their no-argument constructors; only
     * applicationComponent is mandatory, and without it build throws IllegalStateException.
     */
    public DispatchComponent build() {
      if (knowledgeModule == null) {
        this.knowledgeModule = new KnowledgeModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // The Builder itself goes to the constructor, which reads its three fields in initialize.
      return new DaggerDispatchComponent(this);
    }

    public Builder knowledgeModule(KnowledgeModule knowledgeModule) {
      // Each setter rejects null at once, so the checks in build only catch setters that were
      // never called.
      if (knowledgeModule == null) {
        throw new NullPointerException("knowledgeModule");
      }
      this.knowledgeModule = knowledgeModule;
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
