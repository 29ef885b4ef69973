/*
 * Builds the object graph for the company list, API setting, photo, web view and BIM technology
 * list screens. It wraps the parent ApplicationComponent's repositories and data sources in
 * providers, passes them to the view-data and presenter factories, and passes those to per-screen
 * members injectors that set each screen's presenter. Presenter and view-data providers are
 * wrapped in ScopedProvider, so one component instance hands out a single shared object of each.
 * For example, a CompanyListActivity and a CompanyListFragment injected by the same component
 * receive the same company list presenter. The Builder must be given the application component
 * before build, while the two modules default to new instances.
 */
package com.lorbedor.presentation.ui.other.component;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideTaskViewDataFactory;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.task.TaskViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.other.ApiSettingActivity;
import com.lorbedor.presentation.ui.other.ApiSettingActivity_MembersInjector;
import com.lorbedor.presentation.ui.other.BimTechnologyListFragment;
import com.lorbedor.presentation.ui.other.BimTechnologyListFragment_MembersInjector;
import com.lorbedor.presentation.ui.other.CompanyListActivity;
import com.lorbedor.presentation.ui.other.CompanyListActivity_MembersInjector;
import com.lorbedor.presentation.ui.other.CompanyListFragment;
import com.lorbedor.presentation.ui.other.CompanyListFragment_MembersInjector;
import com.lorbedor.presentation.ui.other.TakePhotoActivity;
import com.lorbedor.presentation.ui.other.WebViewActivity;
import com.lorbedor.presentation.ui.other.WebViewActivity_MembersInjector;
import com.lorbedor.presentation.ui.other.module.OtherModule;
import com.lorbedor.presentation.ui.other.module.OtherModule_ProvideApiSettingPresenterFactory;
import com.lorbedor.presentation.ui.other.module.OtherModule_ProvideCompanyListPresenterFactory;
import com.lorbedor.presentation.ui.other.module.OtherModule_ProvideIBimTechnologyPresenterFactory;
import com.lorbedor.presentation.ui.other.module.OtherModule_ProvideWebViewPresenterFactory;
import com.lorbedor.presentation.ui.other.presenter.IApiSettingPresenter;
import com.lorbedor.presentation.ui.other.presenter.IBimTechnologyPresenter;
import com.lorbedor.presentation.ui.other.presenter.ICompanyListPresenter;
import com.lorbedor.presentation.ui.other.presenter.IWebViewPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerOtherComponent implements OtherComponent {
  /**
   * Providers backed by the parent component are plain factories that ask the parent on every get,
   * while those created with ScopedProvider cache their first result for the lifetime of this
   * component.
   */
  private Provider<ICompanyDataSource> companyDataSourceProvider;

  private Provider<ICompanyRepository> companyRepositoryProvider;

  private Provider<CompanyViewData> provideCompanyRViewDataProvider;

  private Provider<ICompanyListPresenter> provideCompanyListPresenterProvider;

  private MembersInjector<CompanyListActivity> companyListActivityMembersInjector;

  private MembersInjector<CompanyListFragment> companyListFragmentMembersInjector;

  private Provider<IApiSettingPresenter> provideApiSettingPresenterProvider;

  private MembersInjector<ApiSettingActivity> apiSettingActivityMembersInjector;

  private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

  private Provider<GlobalEntity> globalEntityProvider;

  private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

  private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

  private Provider<ITaskRepository> taskRepositoryProvider;

  private Provider<TaskViewData> provideTaskViewDataProvider;

  private Provider<IWebViewPresenter> provideWebViewPresenterProvider;

  private MembersInjector<WebViewActivity> webViewActivityMembersInjector;

  private Provider<IBimTechnologyPresenter> provideIBimTechnologyPresenterProvider;

  private MembersInjector<BimTechnologyListFragment> bimTechnologyListFragmentMembersInjector;

  /**
   * Only the Builder creates instances, and build has already checked that the application
   * component is set, so initialize can rely on it.
   */
  private DaggerOtherComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider must be assigned before any later factory that takes it, because the factory
   * receives the field's value at that moment; moving a step above its inputs would pass null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.companyDataSourceProvider =
        new Factory<ICompanyDataSource>() {
          // The application component is captured when this factory is created, so later changes
          // to the builder do not reach it.
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ICompanyDataSource get() {
            ICompanyDataSource provided = applicationComponent.companyDataSource();
            // A null from the parent fails at the first get with a NullPointerException, not when
            // the component is built.
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.companyRepositoryProvider =
        new Factory<ICompanyRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ICompanyRepository get() {
            ICompanyRepository provided = applicationComponent.companyRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Company view data needs the company data source and repository; because the result is
    // scoped, the parent is asked for them only on the first get.
    this.provideCompanyRViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideCompanyRViewDataFactory.create(
                builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));

    // This scoped presenter is shared by the activity and fragment injectors below.
    this.provideCompanyListPresenterProvider =
        ScopedProvider.create(
            OtherModule_ProvideCompanyListPresenterFactory.create(
                builder.otherModule, provideCompanyRViewDataProvider));

    // noOp stands in for the supertype's injector, so no superclass fields are injected before the
    // presenter is set.
    this.companyListActivityMembersInjector =
        CompanyListActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideCompanyListPresenterProvider);

    this.companyListFragmentMembersInjector =
        CompanyListFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideCompanyListPresenterProvider);

    // The API setting presenter needs nothing beyond the module itself.
    this.provideApiSettingPresenterProvider =
        ScopedProvider.create(
            OtherModule_ProvideApiSettingPresenterFactory.create(builder.otherModule));

    this.apiSettingActivityMembersInjector =
        ApiSettingActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideApiSettingPresenterProvider);

    this.knowledgeRepositoryProvider =
        new Factory<IKnowledgeRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IKnowledgeRepository get() {
            IKnowledgeRepository provided = applicationComponent.knowledgeRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The global entity feeds both the knowledge and the task view data, so it must be assigned
    // before both of them.
    this.globalEntityProvider =
        new Factory<GlobalEntity>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public GlobalEntity get() {
            GlobalEntity provided = applicationComponent.globalEntity();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.downloadUploadDataSourceProvider =
        new Factory<IDownloadUploadDataSource>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public IDownloadUploadDataSource get() {
            IDownloadUploadDataSource provided = applicationComponent.downloadUploadDataSource();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Knowledge view data combines the knowledge repository, the global entity and the
    // download/upload data source.
    this.provideKnowledgeViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideKnowledgeViewDataFactory.create(
                builder.viewDataModule,
                knowledgeRepositoryProvider,
                globalEntityProvider,
                downloadUploadDataSourceProvider));

    this.taskRepositoryProvider =
        new Factory<ITaskRepository>() {
          private final ApplicationComponent applicationComponent =
              builder.applicationComponent;

          @Override
          public ITaskRepository get() {
            ITaskRepository provided = applicationComponent.taskRepository();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    this.provideTaskViewDataProvider =
        ScopedProvider.create(
            ViewDataModule_ProvideTaskViewDataFactory.create(
                builder.viewDataModule, taskRepositoryProvider, globalEntityProvider));

    // The web view presenter takes both the knowledge and the task view data, and because they are
    // scoped it shares its task view data instance with the BIM technology presenter.
    this.provideWebViewPresenterProvider =
        ScopedProvider.create(
            OtherModule_ProvideWebViewPresenterFactory.create(
                builder.otherModule, provideKnowledgeViewDataProvider, provideTaskViewDataProvider));

    this.webViewActivityMembersInjector =
        WebViewActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideWebViewPresenterProvider);

    this.provideIBimTechnologyPresenterProvider =
        ScopedProvider.create(
            OtherModule_ProvideIBimTechnologyPresenterFactory.create(
                builder.otherModule, provideTaskViewDataProvider));

    this.bimTechnologyListFragmentMembersInjector =
        BimTechnologyListFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideIBimTechnologyPresenterProvider);
  }

  @Override
  public void inject(CompanyListActivity companyListActivity) {
    companyListActivityMembersInjector.injectMembers(companyListActivity);
  }

  @Override
  public void inject(CompanyListFragment companyListFragment) {
    companyListFragmentMembersInjector.injectMembers(companyListFragment);
  }

  @Override
  public void inject(ApiSettingActivity apiSettingActivity) {
    apiSettingActivityMembersInjector.injectMembers(apiSettingActivity);
  }

  @Override
  public void inject(TakePhotoActivity takePhotoActivity) {
    // TakePhotoActivity receives nothing here, so this injection does nothing.
    MembersInjectors.<TakePhotoActivity>noOp().injectMembers(takePhotoActivity);
  }

  @Override
  public void inject(WebViewActivity webViewActivity) {
    webViewActivityMembersInjector.injectMembers(webViewActivity);
  }

  @Override
  public void inject(BimTechnologyListFragment activity) {
    bimTechnologyListFragmentMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OtherModule otherModule;

    private ViewDataModule viewDataModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Missing modules are created with their no-argument constructors, but a missing application
     * component is an error, because every parent-backed provider reads it.
     */
    public OtherComponent build() {
      if (otherModule == null) {
        this.otherModule = new OtherModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      return new DaggerOtherComponent(this);
    }

    /**
     * Each setter rejects null at once and returns the builder for chaining, and calling a setter
     * twice keeps the last value.
     */
    public Builder otherModule(OtherModule otherModule) {
      if (otherModule == null) {
        throw new NullPointerException("otherModule");
      }
      this.otherModule = otherModule;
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
