/*
 * Wires the knowledge screens for Dagger. The constructor runs initialize, which builds a provider
 * for each dependency and a members injector for each screen type, and each inject method passes
 * its target to the matching injector. Values from ApplicationComponent are fetched again on every
 * get and may not be null. The view data and presenter providers are scoped, so one component
 * hands the same KnowledgeViewData, CompanyViewData and presenter objects to every screen it
 * injects. DownloadedFragment and UploadedFragment, for example, share one ILoadedPresenter.
 * Components come from builder(), which needs applicationComponent.
 */
package com.lorbedor.presentation.ui.knowledge.component;

import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.domain.common.di.module.ViewDataModule;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideCompanyRViewDataFactory;
import com.lorbedor.domain.common.di.module.ViewDataModule_ProvideKnowledgeViewDataFactory;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.CreateShareFolderActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragment;
import com.lorbedor.presentation.ui.knowledge.DownloadedFragment_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivity;
import com.lorbedor.presentation.ui.knowledge.EditShareFolderActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.FolderMemberActivity;
import com.lorbedor.presentation.ui.knowledge.FolderMemberActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.KCRecentUsedFileFragment;
import com.lorbedor.presentation.ui.knowledge.KnowledgeActivity;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment;
import com.lorbedor.presentation.ui.knowledge.KnowledgeCenterFragment_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.KnowledgeSettingActivity;
import com.lorbedor.presentation.ui.knowledge.LoadingFragment;
import com.lorbedor.presentation.ui.knowledge.LoadingFragment_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivity;
import com.lorbedor.presentation.ui.knowledge.NodeDetailActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.NodeListActivity;
import com.lorbedor.presentation.ui.knowledge.NodeListActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivity;
import com.lorbedor.presentation.ui.knowledge.SaveLinkActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFileActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.SelectFileFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivity;
import com.lorbedor.presentation.ui.knowledge.SelectFolderActivity_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragment;
import com.lorbedor.presentation.ui.knowledge.SelectFolderFragment_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.UploadedFragment;
import com.lorbedor.presentation.ui.knowledge.UploadedFragment_MembersInjector;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideFolderMemberPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideICreateShareFolderPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideIEditShareFolderPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideIKcActivityPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideIKnowledgeSettingPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideILoadedPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideILoadingPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideINodeDetailPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideISelectFileFragmentPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideISelectFilePresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideISelectFolderFragmentPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideISelectFolderPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideKCRecentUsedFilePresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideNodeListPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.module.KnowledgeModule_ProvideSaveLinkPresenterFactory;
import com.lorbedor.presentation.ui.knowledge.presenter.ICreateShareFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IEditShareFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IFolderMemberPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKCRecentUsedFilePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKcActivityPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgeSettingPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadedPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ILoadingPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeDetailPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeListPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISaveLinkPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFileFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFilePresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderFragmentPresenter;
import com.lorbedor.presentation.ui.knowledge.presenter.ISelectFolderPresenter;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService;
import com.lorbedor.presentation.ui.knowledge.service.DownloadUploadService_MembersInjector;
import com.lorbedor.presentation.ui.post.MultipleFileSelectFragment;
import com.lorbedor.presentation.ui.post.MultipleFileSelectFragment_MembersInjector;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment_MembersInjector;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

/**
 * Every field is assigned once, in initialize, and afterwards only read by the inject methods.
 */
public final class DaggerKnowledgeComponent implements KnowledgeComponent {
  /**
   * Unscoped: each get asks the application component again, so no instance is cached here.
   */
  private Provider<IKnowledgeRepository> knowledgeRepositoryProvider;

  private Provider<GlobalEntity> globalEntityProvider;

  private Provider<IDownloadUploadDataSource> downloadUploadDataSourceProvider;

  /**
   * Scoped: the first KnowledgeViewData built is reused by every presenter factory that takes it.
   */
  private Provider<KnowledgeViewData> provideKnowledgeViewDataProvider;

  private Provider<IEditShareFolderPresenter> provideIEditShareFolderPresenterProvider;

  private MembersInjector<EditShareFolderActivity> editShareFolderActivityMembersInjector;

  private Provider<ICompanyDataSource> companyDataSourceProvider;

  /**
   * An application-component lookup, unscoped like the other such providers.
   */
  private Provider<ICompanyRepository> companyRepositoryProvider;

  private Provider<CompanyViewData> provideCompanyRViewDataProvider;

  private Provider<ICreateShareFolderPresenter> provideICreateShareFolderPresenterProvider;

  private MembersInjector<CreateShareFolderActivity> createShareFolderActivityMembersInjector;

  private Provider<INodeDetailPresenter> provideINodeDetailPresenterProvider;

  private MembersInjector<NodeDetailActivity> nodeDetailActivityMembersInjector;

  private Provider<ISelectFilePresenter> provideISelectFilePresenterProvider;

  private Provider<ISelectFileFragmentPresenter> provideISelectFileFragmentPresenterProvider;

  private MembersInjector<SelectFileActivity> selectFileActivityMembersInjector;

  private Provider<ISelectFolderPresenter> provideISelectFolderPresenterProvider;

  private MembersInjector<SelectFolderActivity> selectFolderActivityMembersInjector;

  /**
   * Taken by both the MultipleFileSelectFragment and the SelectFileV4Fragment injectors.
   */
  private Provider<IKCRecentUsedFilePresenter> provideKCRecentUsedFilePresenterProvider;

  private MembersInjector<MultipleFileSelectFragment> multipleFileSelectFragmentMembersInjector;

  private Provider<ISelectFolderFragmentPresenter> provideISelectFolderFragmentPresenterProvider;

  private MembersInjector<SelectFolderFragment> selectFolderFragmentMembersInjector;

  /**
   * Taken by both the DownloadedFragment and the UploadedFragment injectors, so both get one
   * presenter instance per component.
   */
  private Provider<ILoadedPresenter> provideILoadedPresenterProvider;

  private MembersInjector<DownloadedFragment> downloadedFragmentMembersInjector;

  private Provider<ILoadingPresenter> provideILoadingPresenterProvider;

  private MembersInjector<LoadingFragment> loadingFragmentMembersInjector;

  private MembersInjector<UploadedFragment> uploadedFragmentMembersInjector;

  /**
   * Taken only by the KnowledgeCenterFragment injector.
   */
  private Provider<IKcActivityPresenter> provideIKcActivityPresenterProvider;

  private MembersInjector<KnowledgeCenterFragment> knowledgeCenterFragmentMembersInjector;

  private Provider<IFolderMemberPresenter> provideFolderMemberPresenterProvider;

  private MembersInjector<FolderMemberActivity> folderMemberActivityMembersInjector;

  private MembersInjector<SelectFileV4Fragment> selectFileV4FragmentMembersInjector;

  private Provider<INodeListPresenter> provideNodeListPresenterProvider;

  private MembersInjector<NodeListActivity> nodeListActivityMembersInjector;

  private Provider<ISaveLinkPresenter> provideSaveLinkPresenterProvider;

  private MembersInjector<SaveLinkActivity> saveLinkActivityMembersInjector;

  /**
   * Taken only by the DownloadUploadService injector.
   */
  private Provider<IKnowledgeSettingPresenter> provideIKnowledgeSettingPresenterProvider;

  /**
   * Built from the settings presenter provider above.
   */
  private MembersInjector<DownloadUploadService> downloadUploadServiceMembersInjector;

  /**
   * Wiring happens inside the constructor, so a component is complete as soon as build returns it;
   * the assert fires only when assertions are enabled.
   */
  private DaggerKnowledgeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the fields in dependency order. Each factory keeps the provider objects handed to it
   * when it is created, so a provider field must be set before any factory that takes it is made.
   * Swapping two of these steps would hand a factory null instead of a provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Fetches knowledgeRepository from the application component on every get, with no caching;
    // the other application-component providers below repeat this pattern with their own method.
    this.knowledgeRepositoryProvider =
        new Factory<IKnowledgeRepository>() {
          // Copied from the builder when the factory is created, which happens during build.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public IKnowledgeRepository get() {
            IKnowledgeRepository provided = applicationComponent.knowledgeRepository();
            // A null from the application component becomes a NullPointerException at injection
            // time, rather than a null field in a screen.
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // The same lookup for the GlobalEntity, read only by the KnowledgeViewData factory.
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

    // The same lookup for the download and upload data source, also read only by the
    // KnowledgeViewData factory.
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

    // ScopedProvider keeps the first KnowledgeViewData its factory returns and gives back that
    // same object on every later get. That object is built from the three providers above and
    // shared by each presenter whose factory takes it.
    this.provideKnowledgeViewDataProvider =
        ScopedProvider.create(ViewDataModule_ProvideKnowledgeViewDataFactory.create(builder.viewDataModule, knowledgeRepositoryProvider, globalEntityProvider, downloadUploadDataSourceProvider));

    // Presenters are scoped too, so every EditShareFolderActivity injected by one component
    // receives the same presenter object.
    this.provideIEditShareFolderPresenterProvider =
        ScopedProvider.create(KnowledgeModule_ProvideIEditShareFolderPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider));

    // A no-op base type injector is passed, so only what the activity's own injector sets from the
    // presenter provider gets filled.
    this.editShareFolderActivityMembersInjector =
        EditShareFolderActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideIEditShareFolderPresenterProvider);

    // Used only by the CompanyViewData factory below, together with the company repository
    // provider.
    this.companyDataSourceProvider =
        new Factory<ICompanyDataSource>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ICompanyDataSource get() {
            ICompanyDataSource provided = applicationComponent.companyDataSource();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Also looked up again on every get; its only consumer is the CompanyViewData factory.
    this.companyRepositoryProvider =
        new Factory<ICompanyRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public ICompanyRepository get() {
            ICompanyRepository provided = applicationComponent.companyRepository();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Scoped CompanyViewData, shared by the four presenters whose factories take it:
    // ICreateShareFolderPresenter, ISelectFilePresenter, ISelectFolderPresenter and
    // IKcActivityPresenter.
    this.provideCompanyRViewDataProvider =
        ScopedProvider.create(ViewDataModule_ProvideCompanyRViewDataFactory.create(builder.viewDataModule, companyDataSourceProvider, companyRepositoryProvider));

    // Takes both view data providers, so it has to be built after both of them.
    this.provideICreateShareFolderPresenterProvider =
        ScopedProvider.create(KnowledgeModule_ProvideICreateShareFolderPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider, provideCompanyRViewDataProvider));

    // Like every screen injector here, it gets a no-op supertype injector and the screen's own
    // presenter provider.
    this.createShareFolderActivityMembersInjector =
        CreateShareFolderActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideICreateShareFolderPresenterProvider);

    // Scoped per component, like every presenter here.
    this.provideINodeDetailPresenterProvider =
        ScopedProvider.create(KnowledgeModule_ProvideINodeDetailPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider));

    this.nodeDetailActivityMembersInjector =
        NodeDetailActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideINodeDetailPresenterProvider);

    // Built from CompanyViewData alone, while the fragment presenter just below takes
    // KnowledgeViewData.
    this.provideISelectFilePresenterProvider =
        ScopedProvider.create(KnowledgeModule_ProvideISelectFilePresenterFactory.create(builder.knowledgeModule, provideCompanyRViewDataProvider));

    this.provideISelectFileFragmentPresenterProvider =
        ScopedProvider.create(KnowledgeModule_ProvideISelectFileFragmentPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider));

    // The select-file activity gets two presenter providers, its own and the one for its fragment,
    // each scoped separately.
    this.selectFileActivityMembersInjector =
        SelectFileActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideISelectFilePresenterProvider, provideISelectFileFragmentPresenterProvider);

    // Like the create-share-folder presenter, this one takes both view data providers.
    this.provideISelectFolderPresenterProvider =
        ScopedProvider.create(KnowledgeModule_ProvideISelectFolderPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider, provideCompanyRViewDataProvider));

    this.selectFolderActivityMembersInjector =
        SelectFolderActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideISelectFolderPresenterProvider);

    // One scoped instance serves MultipleFileSelectFragment and, further down,
    // SelectFileV4Fragment.
    this.provideKCRecentUsedFilePresenterProvider =
        ScopedProvider.create(KnowledgeModule_ProvideKCRecentUsedFilePresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider));

    this.multipleFileSelectFragmentMembersInjector =
        MultipleFileSelectFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideKCRecentUsedFilePresenterProvider);

    // Backs SelectFolderFragment only.
    this.provideISelectFolderFragmentPresenterProvider =
        ScopedProvider.create(KnowledgeModule_ProvideISelectFolderFragmentPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider));

    this.selectFolderFragmentMembersInjector =
        SelectFolderFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideISelectFolderFragmentPresenterProvider);

    // One instance per component for both fragments injected from it below, DownloadedFragment and
    // UploadedFragment.
    this.provideILoadedPresenterProvider =
        ScopedProvider.create(KnowledgeModule_ProvideILoadedPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider));

    // The DownloadedFragment injector uses the same presenter provider as the UploadedFragment
    // injector further down.
    this.downloadedFragmentMembersInjector =
        DownloadedFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideILoadedPresenterProvider);

    // Backs LoadingFragment only.
    this.provideILoadingPresenterProvider =
        ScopedProvider.create(KnowledgeModule_ProvideILoadingPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider));

    // A no-op supertype injector plus the loading presenter provider.
    this.loadingFragmentMembersInjector =
        LoadingFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideILoadingPresenterProvider);

    // Reuses provideILoadedPresenterProvider, so UploadedFragment.mPresenter is the same object
    // that DownloadedFragment receives from this component.
    this.uploadedFragmentMembersInjector =
        UploadedFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideILoadedPresenterProvider);

    // Takes both view data providers and backs KnowledgeCenterFragment.
    this.provideIKcActivityPresenterProvider =
        ScopedProvider.create(KnowledgeModule_ProvideIKcActivityPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider, provideCompanyRViewDataProvider));

    // The knowledge center fragment injector, fed by the IKcActivityPresenter provider.
    this.knowledgeCenterFragmentMembersInjector =
        KnowledgeCenterFragment_MembersInjector.create(
            MembersInjectors.noOp(), provideIKcActivityPresenterProvider);

    // Backs FolderMemberActivity only.
    this.provideFolderMemberPresenterProvider =
        ScopedProvider.create(KnowledgeModule_ProvideFolderMemberPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider));

    this.folderMemberActivityMembersInjector =
        FolderMemberActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideFolderMemberPresenterProvider);

    // Shares provideKCRecentUsedFilePresenterProvider with MultipleFileSelectFragment, so both
    // fragments get one presenter object.
    this.selectFileV4FragmentMembersInjector =
        SelectFileV4Fragment_MembersInjector.create(
            MembersInjectors.noOp(), provideKCRecentUsedFilePresenterProvider);

    // Backs NodeListActivity only.
    this.provideNodeListPresenterProvider =
        ScopedProvider.create(KnowledgeModule_ProvideNodeListPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider));

    // Each injector comes after its presenter provider, since it keeps the provider it is given.
    this.nodeListActivityMembersInjector =
        NodeListActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideNodeListPresenterProvider);

    // Backs SaveLinkActivity only.
    this.provideSaveLinkPresenterProvider =
        ScopedProvider.create(KnowledgeModule_ProvideSaveLinkPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider));

    this.saveLinkActivityMembersInjector =
        SaveLinkActivity_MembersInjector.create(
            MembersInjectors.noOp(), provideSaveLinkPresenterProvider);

    // Its only consumer is the DownloadUploadService injector built next.
    this.provideIKnowledgeSettingPresenterProvider =
        ScopedProvider.create(KnowledgeModule_ProvideIKnowledgeSettingPresenterFactory.create(builder.knowledgeModule, provideKnowledgeViewDataProvider));

    this.downloadUploadServiceMembersInjector =
        DownloadUploadService_MembersInjector.create(
            MembersInjectors.noOp(), provideIKnowledgeSettingPresenterProvider);
  }

  /**
   * No injector is built for KnowledgeActivity, so the no-op leaves it unchanged.
   */
  @Override
  public void inject(KnowledgeActivity activity) {
    MembersInjectors.<KnowledgeActivity>noOp().injectMembers(activity);
  }

  /**
   * The same no-op for KnowledgeSettingActivity.
   */
  @Override
  public void inject(KnowledgeSettingActivity activity) {
    MembersInjectors.<KnowledgeSettingActivity>noOp().injectMembers(activity);
  }

  /**
   * Delegates to the injector built in initialize; most inject methods below do the same for their
   * own type.
   */
  @Override
  public void inject(EditShareFolderActivity activity) {
    editShareFolderActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CreateShareFolderActivity activity) {
    createShareFolderActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NodeDetailActivity activity) {
    nodeDetailActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Its injector holds both the activity and the fragment presenter providers.
   */
  @Override
  public void inject(SelectFileActivity activity) {
    selectFileActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SelectFolderActivity activity) {
    selectFolderActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Gets the recent used file presenter, which it shares with SelectFileV4Fragment.
   */
  @Override
  public void inject(MultipleFileSelectFragment fragment) {
    multipleFileSelectFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * No-op: this component builds no injector for SelectFileFragment.
   */
  @Override
  public void inject(SelectFileFragment fragment) {
    MembersInjectors.<SelectFileFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(SelectFolderFragment fragment) {
    selectFolderFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Gets the loaded presenter instance that it shares with UploadedFragment.
   */
  @Override
  public void inject(DownloadedFragment fragment) {
    downloadedFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LoadingFragment fragment) {
    loadingFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Called from UploadedFragment.initInjector. Its injector sets mPresenter from the shared loaded
   * presenter provider, so the fragment gets the same object as any DownloadedFragment injected by
   * this component.
   */
  @Override
  public void inject(UploadedFragment fragment) {
    uploadedFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * No-op for KCRecentUsedFileFragment.
   */
  @Override
  public void inject(KCRecentUsedFileFragment fragment) {
    MembersInjectors.<KCRecentUsedFileFragment>noOp().injectMembers(fragment);
  }

  @Override
  public void inject(KnowledgeCenterFragment fragment) {
    knowledgeCenterFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FolderMemberActivity activity) {
    folderMemberActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Filled from the same presenter provider as MultipleFileSelectFragment.
   */
  @Override
  public void inject(SelectFileV4Fragment fragment) {
    selectFileV4FragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NodeListActivity activity) {
    nodeListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SaveLinkActivity activity) {
    saveLinkActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Injects the service from the settings presenter provider.
   */
  @Override
  public void inject(DownloadUploadService service) {
    downloadUploadServiceMembersInjector.injectMembers(service);
  }

  /**
   * Collects the two modules and the application component. Unset modules get defaults in build,
   * but the application component must be supplied.
   */
  public static final class Builder {
    private KnowledgeModule knowledgeModule;

    private ViewDataModule viewDataModule;

    /**
     * Required; the only builder input without a default.
     */
    private ApplicationComponent applicationComponent;

    private Builder() {}

    public KnowledgeComponent build() {
      // A missing module is created with its no-argument constructor.
      if (knowledgeModule == null) {
        this.knowledgeModule = new KnowledgeModule();
      }
      if (viewDataModule == null) {
        this.viewDataModule = new ViewDataModule();
      }
      // There is no default for the application component, so build stops here with
      // IllegalStateException.
      if (applicationComponent == null) {
        throw new IllegalStateException("applicationComponent must be set");
      }
      // The builder is read only while initialize runs in the constructor, so later changes to it
      // do not reach this component.
      return new DaggerKnowledgeComponent(this);
    }

    /**
     * Setters reject null at once with NullPointerException, so passing null does not fall back to
     * the default module.
     */
    public Builder knowledgeModule(KnowledgeModule knowledgeModule) {
      if (knowledgeModule == null) {
        throw new NullPointerException("knowledgeModule");
      }
      this.knowledgeModule = knowledgeModule;
      // Returning the builder lets the setters be chained before build.
      return this;
    }

    public Builder viewDataModule(ViewDataModule viewDataModule) {
      if (viewDataModule == null) {
        throw new NullPointerException("viewDataModule");
      }
      this.viewDataModule = viewDataModule;
      return this;
    }

    /**
     * UploadedFragment supplies getAppComponent() here before calling build.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      if (applicationComponent == null) {
        throw new NullPointerException("applicationComponent");
      }
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
