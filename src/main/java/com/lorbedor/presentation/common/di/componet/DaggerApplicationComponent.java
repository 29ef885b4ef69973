/*
 * Implements ApplicationComponent with Dagger providers. Builder collects the six modules;
 * ApplicationModule is required, and any other missing module is created with its no-argument
 * constructor. The constructor then runs initialize, which builds a Provider for every binding and
 * passes earlier providers into later factories. All but one provider are wrapped in
 * ScopedProvider, so nothing is built during initialize: each object is created on its first
 * get(), together with whatever it needs, and the same instance comes back afterwards. The
 * accessors only call get() on the matching provider, and inject hands the activity to a no-op
 * injector.
 */
package com.lorbedor.presentation.common.di.componet;

import android.app.Application;
import android.content.Context;
import com.lorbedor.data.cache.db.DbHelper;
import com.lorbedor.data.cache.db.DbHelper_Factory;
import com.lorbedor.data.cache.source.app.IApplicationDataSource;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.company.ICompanyDataSource;
import com.lorbedor.data.cache.source.contact.IContactDataSource;
import com.lorbedor.data.cache.source.knowledge.IDownloadUploadDataSource;
import com.lorbedor.data.cache.source.preview.IPreviewDataSource;
import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;
import com.lorbedor.data.cache.source.register.IRegisterDataSource;
import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.di.module.ApiConfigModule;
import com.lorbedor.data.di.module.ApiConfigModule_ProvideAppParamFactory;
import com.lorbedor.data.di.module.ApiConfigModule_ProvideAppUrlFactory;
import com.lorbedor.data.di.module.ApiServiceModule;
import com.lorbedor.data.di.module.ApiServiceModule_ProvideOkHttpClientFactory;
import com.lorbedor.data.di.module.ApiServiceModule_ProvideOkHttpManagerFactory;
import com.lorbedor.data.di.module.ApiServiceModule_ProvideRetrofitFactory;
import com.lorbedor.data.di.module.DataSourceModule;
import com.lorbedor.data.di.module.DataSourceModule_ProvideApplicationDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideChatDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideCompanyDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideContactDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideDownloadUploadDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvidePreviewDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideQiNiuDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideRegisterDataSourceFactory;
import com.lorbedor.data.di.module.DataSourceModule_ProvideUserDataSourceFactory;
import com.lorbedor.data.di.module.RepositoryModule;
import com.lorbedor.data.di.module.RepositoryModule_ProvideAmbassadorRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideApplicationRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideAttanceServiceRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideChatRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideCompanyRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideContactRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideDownloadRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideGroupRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideInvitationRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideKnowledgeRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideMessageRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideOauthRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvidePassportRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvidePostRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideQiNiuRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideRegisterRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideScheduleRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideSearchRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideTaskRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideUpgradeRepositoryFactory;
import com.lorbedor.data.di.module.RepositoryModule_ProvideUserRepositoryFactory;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.global.GlobalEntity_Factory;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy_Factory;
import com.lorbedor.data.repository.app.IApplicationRepository;
import com.lorbedor.data.repository.attanceconfig.IAttanceServiceRepository;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.company.ICompanyRepository;
import com.lorbedor.data.repository.contact.IContactRepository;
import com.lorbedor.data.repository.download.IDownloadRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.data.repository.invitation.IInvitationRepository;
import com.lorbedor.data.repository.knowledge.IKnowledgeRepository;
import com.lorbedor.data.repository.message.IMessageRepository;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.repository.register.IRegisterRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.search.ISearchRepository;
import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IOkHttpManager;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.interactor.download.DownloadInteractorImpl;
import com.lorbedor.domain.interactor.download.DownloadInteractorImpl_Factory;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.interactor.qiniu.IQiNiuUploader;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.common.di.module.ApplicationModule;
import com.lorbedor.presentation.common.di.module.ApplicationModule_ProvideApplicationFactory;
import com.lorbedor.presentation.common.di.module.ApplicationModule_ProvideContextFactory;
import com.lorbedor.presentation.common.di.module.UtilModule;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideAppUtilFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideAudioManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideCardLoaderFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideDownloadDialogUtilFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideDownloadInteractorFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideGrowingIOManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideKF5ManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideMDGlobalManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideNetworkManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideNotificationManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvidePollingManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvidePreferenceManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvidePushManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideQiNiuUploadManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideQiNiuUploaderFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideResUtilFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideSocketManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideToastorFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideUpgradeManagerFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideVideoCacheFactory;
import com.lorbedor.presentation.common.di.module.UtilModule_ProvideYouzanManagerFactory;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.util.app.IAppUtil;
import com.lorbedor.presentation.util.audio.IAudioManager;
import com.lorbedor.presentation.util.cardloader.ICardLoader;
import com.lorbedor.presentation.util.downloaddialog.DownloadDialogUtilImpl;
import com.lorbedor.presentation.util.downloaddialog.DownloadDialogUtilImpl_Factory;
import com.lorbedor.presentation.util.downloaddialog.IDownloadDialogUtil;
import com.lorbedor.presentation.util.growingio.IGrowingIOManager;
import com.lorbedor.presentation.util.kf5.IKF5Manager;
import com.lorbedor.presentation.util.notification.INotificationManager;
import com.lorbedor.presentation.util.polling.IPollingManager;
import com.lorbedor.presentation.util.push.IPushManager;
import com.lorbedor.presentation.util.qiniu.IQiNiuUploadManager;
import com.lorbedor.presentation.util.socket.ISocketManager;
import com.lorbedor.presentation.util.toast.IToastor;
import com.lorbedor.presentation.util.upgrade.IUpgradeManager;
import com.lorbedor.presentation.util.video.VideoCacheServer;
import com.lorbedor.presentation.util.youzan.IYouzanManager;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * One instance of this class is one graph: a second build() yields separate singletons, even from
 * the same module objects.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
    /**
     * Each provider field is assigned once, in initialize, and not changed afterwards; the order
     * of assignment there follows the dependencies.
     */
    private Provider<Application> provideApplicationProvider;
    /**
     * Application and Context come from the same ApplicationModule but are separate bindings; each
     * utility asks for one or the other.
     */
    private Provider<Context> provideContextProvider;
    private Provider<IAppParam> provideAppParamProvider;
    private Provider<IAppUrl> provideAppUrlProvider;
    /**
     * One client shared by Retrofit, the OkHttp manager, and the knowledge and download
     * repositories.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    private Provider<Retrofit> provideRetrofitProvider;
    private Provider<IOkHttpManager> provideOkHttpManagerProvider;
    /**
     * GlobalEntity comes from its own factory with no module; most repositories, the database
     * helper and several managers share this one instance.
     */
    private Provider<GlobalEntity> globalEntityProvider;
    private Provider<ApiServiceProxy> apiServiceProxyProvider;
    private Provider<IUserRepository> provideUserRepositoryProvider;
    /**
     * Built from Context; the company repository depends on it.
     */
    private Provider<IMDGlobalManager> provideMDGlobalManagerProvider;
    private Provider<ICompanyRepository> provideCompanyRepositoryProvider;
    private Provider<IContactRepository> provideContactRepositoryProvider;
    private Provider<IKnowledgeRepository> provideKnowledgeRepositoryProvider;
    private Provider<IMessageRepository> provideMessageRepositoryProvider;
    private Provider<IOauthRepository> provideOauthRepositoryProvider;
    private Provider<IPassportRepository> providePassportRepositoryProvider;
    private Provider<IPostRepository> providePostRepositoryProvider;
    private Provider<IRegisterRepository> provideRegisterRepositoryProvider;
    private Provider<ITaskRepository> provideTaskRepositoryProvider;
    private Provider<IScheduleRepository> provideScheduleRepositoryProvider;
    private Provider<IChatRepository> provideChatRepositoryProvider;
    private Provider<IGroupRepository> provideGroupRepositoryProvider;
    private Provider<IInvitationRepository> provideInvitationRepositoryProvider;
    private Provider<IQiNiuRepository> provideQiNiuRepositoryProvider;
    private Provider<ISearchRepository> provideSearchRepositoryProvider;
    private Provider<IUpgradeRepository> provideUpgradeRepositoryProvider;
    /**
     * Built from Application; the download repository and many managers read it.
     */
    private Provider<IResUtil> provideResUtilProvider;
    private Provider<IDownloadRepository> provideDownloadRepositoryProvider;
    private Provider<IApplicationRepository> provideApplicationRepositoryProvider;
    private Provider<IAmbassadorRepository> provideAmbassadorRepositoryProvider;
    private Provider<IAttanceServiceRepository> provideAttanceServiceRepositoryProvider;
    /**
     * The database helper behind every data source below; it depends on GlobalEntity alone.
     */
    private Provider<DbHelper> dbHelperProvider;
    private Provider<IUserDataSource> provideUserDataSourceProvider;
    private Provider<ICompanyDataSource> provideCompanyDataSourceProvider;
    private Provider<IContactDataSource> provideContactDataSourceProvider;
    private Provider<IChatDataSource> provideChatDataSourceProvider;
    private Provider<IDownloadUploadDataSource> provideDownloadUploadDataSourceProvider;
    private Provider<IPreviewDataSource> providePreviewDataSourceProvider;
    private Provider<IQiNiuDataSource> provideQiNiuDataSourceProvider;
    private Provider<IRegisterDataSource> provideRegisterDataSourceProvider;
    private Provider<IApplicationDataSource> provideApplicationDataSourceProvider;
    /**
     * The only provider not wrapped in ScopedProvider; the line in initialize that reads it
     * explains why a single interactor still results.
     */
    private Provider<DownloadInteractorImpl> downloadInteractorImplProvider;
    private Provider<IDownloadInteractor> provideDownloadInteractorProvider;
    private Provider<DownloadDialogUtilImpl> downloadDialogUtilImplProvider;
    private Provider<IDownloadDialogUtil> provideDownloadDialogUtilProvider;
    private Provider<IToastor> provideToastorProvider;
    private Provider<IQiNiuUploader> provideQiNiuUploaderProvider;
    private Provider<IQiNiuUploadManager> provideQiNiuUploadManagerProvider;
    private Provider<IAudioManager> provideAudioManagerProvider;
    private Provider<INetworkManager> provideNetworkManagerProvider;
    /**
     * Built from GlobalEntity and Application and shared by several managers assigned later in
     * initialize.
     */
    private Provider<IPreferenceManager> providePreferenceManagerProvider;
    private Provider<ISocketManager> provideSocketManagerProvider;
    private Provider<IPollingManager> providePollingManagerProvider;
    private Provider<IPushManager> providePushManagerProvider;
    private Provider<IUpgradeManager> provideUpgradeManagerProvider;
    private Provider<IAppUtil> provideAppUtilProvider;
    private Provider<IGrowingIOManager> provideGrowingIOManagerProvider;
    private Provider<IKF5Manager> provideKF5ManagerProvider;
    private Provider<INotificationManager> provideNotificationManagerProvider;
    private Provider<ICardLoader> provideCardLoaderProvider;
    private Provider<IYouzanManager> provideYouzanManagerProvider;
    private Provider<VideoCacheServer> provideVideoCacheProvider;
    /**
     * Set to a no-op injector, so inject leaves the activity unchanged.
     */
    private MembersInjector<BaseActivityV2> baseActivityV2MembersInjector;

    /**
     * Private: a component comes only from Builder.build(), which fills every module first.
     */
    private DaggerApplicationComponent(Builder builder) {
        // Active only with Java assertions enabled; build() passes its own builder.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point: set applicationModule, then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each create call captures the provider field's value at that moment, so a
     * provider must be assigned before any line that passes it on. Moving the Retrofit line above
     * the OkHttpClient line, for example, would hand its factory a null provider.
     */
    private void initialize(final Builder builder) {
        // ScopedProvider calls the wrapped factory on the first get() and returns that result on
        // every later get().
        this.provideApplicationProvider = ScopedProvider.create(ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule));
        this.provideContextProvider = ScopedProvider.create(ApplicationModule_ProvideContextFactory.create(builder.applicationModule));
        // App parameters feed the API proxy, the user and oauth repositories and some managers;
        // app URLs feed only the oauth repository and the socket manager.
        this.provideAppParamProvider = ScopedProvider.create(ApiConfigModule_ProvideAppParamFactory.create(builder.apiConfigModule));
        this.provideAppUrlProvider = ScopedProvider.create(ApiConfigModule_ProvideAppUrlFactory.create(builder.apiConfigModule));
        this.provideOkHttpClientProvider = ScopedProvider.create(ApiServiceModule_ProvideOkHttpClientFactory.create(builder.apiServiceModule));
        // Retrofit and the OkHttp manager both receive the client provider assigned on the line
        // above, so they share one OkHttpClient.
        this.provideRetrofitProvider = ScopedProvider.create(ApiServiceModule_ProvideRetrofitFactory.create(builder.apiServiceModule, provideOkHttpClientProvider));
        this.provideOkHttpManagerProvider = ScopedProvider.create(ApiServiceModule_ProvideOkHttpManagerFactory.create(builder.apiServiceModule, provideOkHttpClientProvider));
        this.globalEntityProvider = ScopedProvider.create(GlobalEntity_Factory.create());
        // The API proxy combines Retrofit, GlobalEntity and app parameters; most repositories
        // below are built on it.
        this.apiServiceProxyProvider = ScopedProvider.create(ApiServiceProxy_Factory.create(provideRetrofitProvider, globalEntityProvider, provideAppParamProvider));
        this.provideUserRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideUserRepositoryFactory.create(builder.repositoryModule, apiServiceProxyProvider, globalEntityProvider, provideAppParamProvider));
        // Assigned here, ahead of the company repository that needs it.
        this.provideMDGlobalManagerProvider = ScopedProvider.create(UtilModule_ProvideMDGlobalManagerFactory.create(builder.utilModule, provideContextProvider));
        this.provideCompanyRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideCompanyRepositoryFactory.create(builder.repositoryModule, apiServiceProxyProvider, globalEntityProvider, provideMDGlobalManagerProvider));
        this.provideContactRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideContactRepositoryFactory.create(builder.repositoryModule, apiServiceProxyProvider, globalEntityProvider));
        // The knowledge repository also takes the OkHttp client directly, beside the API proxy.
        this.provideKnowledgeRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideKnowledgeRepositoryFactory.create(builder.repositoryModule, apiServiceProxyProvider, provideOkHttpClientProvider, globalEntityProvider));
        this.provideMessageRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideMessageRepositoryFactory.create(builder.repositoryModule, apiServiceProxyProvider, globalEntityProvider));
        // The only repository given app URLs; the push manager is later built on it.
        this.provideOauthRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideOauthRepositoryFactory.create(builder.repositoryModule, apiServiceProxyProvider, globalEntityProvider, provideAppParamProvider, provideAppUrlProvider));
        this.providePassportRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvidePassportRepositoryFactory.create(builder.repositoryModule, apiServiceProxyProvider, globalEntityProvider));
        this.providePostRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvidePostRepositoryFactory.create(builder.repositoryModule, apiServiceProxyProvider, globalEntityProvider));
        this.provideRegisterRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideRegisterRepositoryFactory.create(builder.repositoryModule, apiServiceProxyProvider, globalEntityProvider));
        this.provideTaskRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideTaskRepositoryFactory.create(builder.repositoryModule, apiServiceProxyProvider, globalEntityProvider));
        this.provideScheduleRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideScheduleRepositoryFactory.create(builder.repositoryModule, apiServiceProxyProvider, globalEntityProvider));
        this.provideChatRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideChatRepositoryFactory.create(builder.repositoryModule, apiServiceProxyProvider, globalEntityProvider));
        this.provideGroupRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideGroupRepositoryFactory.create(builder.repositoryModule, apiServiceProxyProvider, globalEntityProvider));
        this.provideInvitationRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideInvitationRepositoryFactory.create(builder.repositoryModule, apiServiceProxyProvider, globalEntityProvider));
        this.provideQiNiuRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideQiNiuRepositoryFactory.create(builder.repositoryModule, apiServiceProxyProvider, globalEntityProvider));
        this.provideSearchRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideSearchRepositoryFactory.create(builder.repositoryModule, apiServiceProxyProvider, globalEntityProvider));
        this.provideUpgradeRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideUpgradeRepositoryFactory.create(builder.repositoryModule, apiServiceProxyProvider, globalEntityProvider));
        this.provideResUtilProvider = ScopedProvider.create(UtilModule_ProvideResUtilFactory.create(builder.utilModule, provideApplicationProvider));
        // The download repository uses the raw client and the resource utility instead of the API
        // proxy, so resUtil is assigned on the line before.
        this.provideDownloadRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideDownloadRepositoryFactory.create(builder.repositoryModule, provideOkHttpClientProvider, provideResUtilProvider));
        // Composed of the post, schedule and message repositories, all assigned earlier; getting
        // it builds those three too if they do not exist yet.
        this.provideApplicationRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideApplicationRepositoryFactory.create(builder.repositoryModule, providePostRepositoryProvider, provideScheduleRepositoryProvider, provideMessageRepositoryProvider));
        this.provideAmbassadorRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideAmbassadorRepositoryFactory.create(builder.repositoryModule, apiServiceProxyProvider, globalEntityProvider));
        // The only repository built from its module alone, with no other binding.
        this.provideAttanceServiceRepositoryProvider = ScopedProvider.create(RepositoryModule_ProvideAttanceServiceRepositoryFactory.create(builder.repositoryModule));
        // Depends only on GlobalEntity; every data source that follows shares this one helper.
        this.dbHelperProvider = ScopedProvider.create(DbHelper_Factory.create(globalEntityProvider));
        // The user data source is the only data source that also takes GlobalEntity.
        this.provideUserDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideUserDataSourceFactory.create(builder.dataSourceModule, dbHelperProvider, globalEntityProvider));
        this.provideCompanyDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideCompanyDataSourceFactory.create(builder.dataSourceModule, dbHelperProvider));
        this.provideContactDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideContactDataSourceFactory.create(builder.dataSourceModule, dbHelperProvider));
        this.provideChatDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideChatDataSourceFactory.create(builder.dataSourceModule, dbHelperProvider));
        this.provideDownloadUploadDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideDownloadUploadDataSourceFactory.create(builder.dataSourceModule, dbHelperProvider));
        this.providePreviewDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvidePreviewDataSourceFactory.create(builder.dataSourceModule, dbHelperProvider));
        this.provideQiNiuDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideQiNiuDataSourceFactory.create(builder.dataSourceModule, dbHelperProvider));
        this.provideRegisterDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideRegisterDataSourceFactory.create(builder.dataSourceModule, dbHelperProvider));
        this.provideApplicationDataSourceProvider = ScopedProvider.create(DataSourceModule_ProvideApplicationDataSourceFactory.create(builder.dataSourceModule, dbHelperProvider));
        // Left unscoped, so each get() here makes a new DownloadInteractorImpl. Only the scoped
        // line below reads it, and that factory runs once, so downloadInteractor() always returns
        // the same interactor.
        this.downloadInteractorImplProvider = DownloadInteractorImpl_Factory.create(provideDownloadRepositoryProvider);
        this.provideDownloadInteractorProvider = ScopedProvider.create(UtilModule_ProvideDownloadInteractorFactory.create(builder.utilModule, downloadInteractorImplProvider));
        // Built from the scoped interactor and resUtil, then exposed through the module binding on
        // the next line.
        this.downloadDialogUtilImplProvider = ScopedProvider.create(DownloadDialogUtilImpl_Factory.create(provideDownloadInteractorProvider, provideResUtilProvider));
        this.provideDownloadDialogUtilProvider = ScopedProvider.create(UtilModule_ProvideDownloadDialogUtilFactory.create(builder.utilModule, downloadDialogUtilImplProvider));
        this.provideToastorProvider = ScopedProvider.create(UtilModule_ProvideToastorFactory.create(builder.utilModule, provideApplicationProvider));
        // The uploader takes its repository and data source; the upload manager after it adds the
        // Application.
        this.provideQiNiuUploaderProvider = ScopedProvider.create(UtilModule_ProvideQiNiuUploaderFactory.create(builder.utilModule, provideQiNiuRepositoryProvider, provideQiNiuDataSourceProvider));
        this.provideQiNiuUploadManagerProvider = ScopedProvider.create(UtilModule_ProvideQiNiuUploadManagerFactory.create(builder.utilModule, provideQiNiuUploaderProvider, provideApplicationProvider));
        this.provideAudioManagerProvider = ScopedProvider.create(UtilModule_ProvideAudioManagerFactory.create(builder.utilModule, provideApplicationProvider));
        this.provideNetworkManagerProvider = ScopedProvider.create(UtilModule_ProvideNetworkManagerFactory.create(builder.utilModule, provideContextProvider));
        // Preferences must be assigned before the manager lines below that capture them.
        this.providePreferenceManagerProvider = ScopedProvider.create(UtilModule_ProvidePreferenceManagerFactory.create(builder.utilModule, globalEntityProvider, provideApplicationProvider));
        // Eleven dependencies, all assigned above; a first socketManager() call can therefore
        // build the chat data source, database helper, API proxy, Retrofit, client and every other
        // manager it lists.
        this.provideSocketManagerProvider = ScopedProvider.create(UtilModule_ProvideSocketManagerFactory.create(builder.utilModule, provideApplicationProvider, provideChatDataSourceProvider, globalEntityProvider, provideDownloadInteractorProvider, provideQiNiuUploadManagerProvider, provideNetworkManagerProvider, apiServiceProxyProvider, providePreferenceManagerProvider, provideResUtilProvider, provideAppParamProvider, provideAppUrlProvider));
        this.providePollingManagerProvider = ScopedProvider.create(UtilModule_ProvidePollingManagerFactory.create(builder.utilModule, provideApplicationProvider));
        // Needs the oauth repository and the network manager, both assigned earlier.
        this.providePushManagerProvider = ScopedProvider.create(UtilModule_ProvidePushManagerFactory.create(builder.utilModule, globalEntityProvider, provideOauthRepositoryProvider, provideApplicationProvider, provideNetworkManagerProvider, provideResUtilProvider));
        // Ties together preferences, the download dialog utility, the interactor and the upgrade
        // repository.
        this.provideUpgradeManagerProvider = ScopedProvider.create(UtilModule_ProvideUpgradeManagerFactory.create(builder.utilModule, provideResUtilProvider, providePreferenceManagerProvider, provideDownloadDialogUtilProvider, provideDownloadInteractorProvider, provideApplicationProvider, provideUpgradeRepositoryProvider, provideAppParamProvider));
        this.provideAppUtilProvider = ScopedProvider.create(UtilModule_ProvideAppUtilFactory.create(builder.utilModule, provideApplicationProvider));
        this.provideGrowingIOManagerProvider = ScopedProvider.create(UtilModule_ProvideGrowingIOManagerFactory.create(builder.utilModule, provideApplicationProvider, providePreferenceManagerProvider, globalEntityProvider));
        // Built after the push manager and the toastor, which it receives.
        this.provideKF5ManagerProvider = ScopedProvider.create(UtilModule_ProvideKF5ManagerFactory.create(builder.utilModule, provideApplicationProvider, globalEntityProvider, provideResUtilProvider, providePushManagerProvider, providePreferenceManagerProvider, provideToastorProvider));
        // Depends on the socket manager, so getting this first also builds the whole socket chain.
        this.provideNotificationManagerProvider = ScopedProvider.create(UtilModule_ProvideNotificationManagerFactory.create(builder.utilModule, provideContextProvider, provideResUtilProvider, provideSocketManagerProvider, provideChatDataSourceProvider));
        // Reads the task, post and schedule repositories plus preferences and resources.
        this.provideCardLoaderProvider = ScopedProvider.create(UtilModule_ProvideCardLoaderFactory.create(builder.utilModule, providePreferenceManagerProvider, provideTaskRepositoryProvider, providePostRepositoryProvider, provideScheduleRepositoryProvider, provideResUtilProvider));
        this.provideYouzanManagerProvider = ScopedProvider.create(UtilModule_ProvideYouzanManagerFactory.create(builder.utilModule, provideApplicationProvider));
        this.provideVideoCacheProvider = ScopedProvider.create(UtilModule_ProvideVideoCacheFactory.create(builder.utilModule, provideApplicationProvider));
        // BaseActivityV2 has nothing to inject from this graph, so a no-op injector is used.
        this.baseActivityV2MembersInjector = MembersInjectors.noOp();
    }

    /**
     * The same instance on every call, shared with the repositories, data sources and managers
     * built from it.
     */
    @Override
    public GlobalEntity globalEntity() {
        return globalEntityProvider.get();
    }

    /**
     * A first call also creates GlobalEntity, since the helper is built from it.
     */
    @Override
    public DbHelper dbHelper() {
        return dbHelperProvider.get();
    }

    /**
     * A first call also builds Retrofit, the OkHttpClient, GlobalEntity and app parameters if they
     * do not exist yet.
     */
    @Override
    public ApiServiceProxy apiServiceProxy() {
        return apiServiceProxyProvider.get();
    }

    /**
     * The one Retrofit instance, the same one wrapped by apiServiceProxy().
     */
    @Override
    public Retrofit retrofit() {
        return provideRetrofitProvider.get();
    }

    /**
     * The same client held inside Retrofit and the OkHttp manager.
     */
    @Override
    public OkHttpClient okHttpClient() {
        return provideOkHttpClientProvider.get();
    }

    @Override
    public IAppParam appParam() {
        return provideAppParamProvider.get();
    }

    @Override
    public IAppUrl appUrl() {
        return provideAppUrlProvider.get();
    }

    /**
     * Built from the API proxy, GlobalEntity and app parameters.
     */
    @Override
    public IUserRepository useRepository() {
        return provideUserRepositoryProvider.get();
    }

    /**
     * A first call also creates the global manager, which this repository takes.
     */
    @Override
    public ICompanyRepository companyRepository() {
        return provideCompanyRepositoryProvider.get();
    }

    @Override
    public IContactRepository contactRepository() {
        return provideContactRepositoryProvider.get();
    }

    @Override
    public IKnowledgeRepository knowledgeRepository() {
        return provideKnowledgeRepositoryProvider.get();
    }

    @Override
    public IMessageRepository messageRepository() {
        return provideMessageRepositoryProvider.get();
    }

    @Override
    public IOauthRepository oauthRepository() {
        return provideOauthRepositoryProvider.get();
    }

    @Override
    public IPassportRepository passportRepository() {
        return providePassportRepositoryProvider.get();
    }

    @Override
    public IPostRepository postRepository() {
        return providePostRepositoryProvider.get();
    }

    @Override
    public IRegisterRepository registerRepository() {
        return provideRegisterRepositoryProvider.get();
    }

    @Override
    public ITaskRepository taskRepository() {
        return provideTaskRepositoryProvider.get();
    }

    @Override
    public IScheduleRepository scheduleRepository() {
        return provideScheduleRepositoryProvider.get();
    }

    @Override
    public IChatRepository chatRepository() {
        return provideChatRepositoryProvider.get();
    }

    @Override
    public IGroupRepository groupRepository() {
        return provideGroupRepositoryProvider.get();
    }

    @Override
    public IInvitationRepository invitationRepository() {
        return provideInvitationRepositoryProvider.get();
    }

    @Override
    public IQiNiuRepository qiNiuRepository() {
        return provideQiNiuRepositoryProvider.get();
    }

    @Override
    public ISearchRepository searchRepository() {
        return provideSearchRepositoryProvider.get();
    }

    @Override
    public IUpgradeRepository upgradeRepository() {
        return provideUpgradeRepositoryProvider.get();
    }

    @Override
    public IDownloadRepository downloadRepository() {
        return provideDownloadRepositoryProvider.get();
    }

    /**
     * Holds the same post, schedule and message repositories that those accessors return.
     */
    @Override
    public IApplicationRepository applicationRepository() {
        return provideApplicationRepositoryProvider.get();
    }

    @Override
    public IAmbassadorRepository ambassadorRepository() {
        return provideAmbassadorRepositoryProvider.get();
    }

    /**
     * Its module builds it with no other binding.
     */
    @Override
    public IAttanceServiceRepository attanceServiceRepository() {
        return provideAttanceServiceRepositoryProvider.get();
    }

    /**
     * The only data source also given GlobalEntity.
     */
    @Override
    public IUserDataSource userDataSource() {
        return provideUserDataSourceProvider.get();
    }

    @Override
    public ICompanyDataSource companyDataSource() {
        return provideCompanyDataSourceProvider.get();
    }

    @Override
    public IContactDataSource contactDataSource() {
        return provideContactDataSourceProvider.get();
    }

    @Override
    public IChatDataSource chatDataSource() {
        return provideChatDataSourceProvider.get();
    }

    @Override
    public IDownloadUploadDataSource downloadUploadDataSource() {
        return provideDownloadUploadDataSourceProvider.get();
    }

    @Override
    public IPreviewDataSource previewDataSource() {
        return providePreviewDataSourceProvider.get();
    }

    @Override
    public IQiNiuDataSource qiNiuDataSource() {
        return provideQiNiuDataSourceProvider.get();
    }

    @Override
    public IRegisterDataSource registerDataSource() {
        return provideRegisterDataSourceProvider.get();
    }

    @Override
    public IApplicationDataSource applicationDataSource() {
        return provideApplicationDataSourceProvider.get();
    }

    /**
     * A first call builds the oauth repository, the network manager and the resource utility it
     * needs.
     */
    @Override
    public IPushManager pushManager() {
        return providePushManagerProvider.get();
    }

    /**
     * A first call can build the whole download chain: repository, interactor and dialog utility.
     */
    @Override
    public IUpgradeManager upgradeManager() {
        return provideUpgradeManagerProvider.get();
    }

    @Override
    public IAppUtil app() {
        return provideAppUtilProvider.get();
    }

    /**
     * Wraps the same OkHttpClient that retrofit() and okHttpClient() use.
     */
    @Override
    public IOkHttpManager okHttpManager() {
        return provideOkHttpManagerProvider.get();
    }

    /**
     * Shared by the download repository and most managers.
     */
    @Override
    public IResUtil res() {
        return provideResUtilProvider.get();
    }

    /**
     * Built over the shared uploader and the Application.
     */
    @Override
    public IQiNiuUploadManager qiNiuUploadManage() {
        return provideQiNiuUploadManagerProvider.get();
    }

    /**
     * The most connected binding here: a first call may create up to eleven others.
     */
    @Override
    public ISocketManager socketManager() {
        return provideSocketManagerProvider.get();
    }

    @Override
    public IToastor toastor() {
        return provideToastorProvider.get();
    }

    @Override
    public IPollingManager pollingManager() {
        return providePollingManagerProvider.get();
    }

    /**
     * The same preference manager that the managers built in initialize hold.
     */
    @Override
    public IPreferenceManager preferenceManager() {
        return providePreferenceManagerProvider.get();
    }

    @Override
    public IDownloadDialogUtil downloadDialogUtil() {
        return provideDownloadDialogUtilProvider.get();
    }

    @Override
    public IAudioManager audioManager() {
        return provideAudioManagerProvider.get();
    }

    /**
     * Always the one interactor the scoped provider cached, although the implementation provider
     * under it is unscoped.
     */
    @Override
    public IDownloadInteractor downloadInteractor() {
        return provideDownloadInteractorProvider.get();
    }

    /**
     * Also the instance the company repository received.
     */
    @Override
    public IMDGlobalManager globalManager() {
        return provideMDGlobalManagerProvider.get();
    }

    @Override
    public IGrowingIOManager growingIOManager() {
        return provideGrowingIOManagerProvider.get();
    }

    @Override
    public IKF5Manager kF5Manager() {
        return provideKF5ManagerProvider.get();
    }

    /**
     * Shares the socket manager and chat data source that socketManager() and chatDataSource()
     * return.
     */
    @Override
    public INotificationManager notificationManager() {
        return provideNotificationManagerProvider.get();
    }

    @Override
    public ICardLoader cardLoader() {
        // A first call can also create the task, post and schedule repositories.
        return provideCardLoaderProvider.get();
    }

    @Override
    public IYouzanManager youzanManager() {
        return provideYouzanManagerProvider.get();
    }

    @Override
    public VideoCacheServer videoCache() {
        // Built from Application alone.
        return provideVideoCacheProvider.get();
    }

    /**
     * A separate binding from the Application many utilities take; the global, network and
     * notification managers receive this one.
     */
    @Override
    public Context context() {
        return provideContextProvider.get();
    }

    /**
     * Hands the activity to the no-op injector set in initialize, so nothing on it changes.
     */
    @Override
    public void inject(BaseActivityV2 activity) {
        baseActivityV2MembersInjector.injectMembers(activity);
    }

    /**
     * Holds the modules until build(); every setter returns this for chaining.
     */
    public static final class Builder {
        /**
         * The only module with no default; build() throws without it.
         */
        private ApplicationModule applicationModule;
        private ApiConfigModule apiConfigModule;
        private ApiServiceModule apiServiceModule;
        private RepositoryModule repositoryModule;
        private DataSourceModule dataSourceModule;
        private UtilModule utilModule;

        private Builder() {
        }

        /**
         * Missing optional modules get fresh instances stored back into this builder, so a second
         * build() reuses them while making a new graph with its own singletons.
         */
        public ApplicationComponent build() {
            // Throws IllegalStateException when applicationModule was never set, and no component
            // is created.
            if (applicationModule == null) {
                throw new IllegalStateException("applicationModule must be set");
            }
            if (apiConfigModule == null) {
                this.apiConfigModule = new ApiConfigModule();
            }
            if (apiServiceModule == null) {
                this.apiServiceModule = new ApiServiceModule();
            }
            if (repositoryModule == null) {
                this.repositoryModule = new RepositoryModule();
            }
            if (dataSourceModule == null) {
                this.dataSourceModule = new DataSourceModule();
            }
            if (utilModule == null) {
                this.utilModule = new UtilModule();
            }
            // The constructor only wires providers; no module method runs until an accessor or
            // provider asks for a value.
            return new DaggerApplicationComponent(this);
        }

        /**
         * Null is rejected at once with NullPointerException rather than at build(); a later call
         * replaces an earlier one.
         */
        public Builder applicationModule(ApplicationModule applicationModule) {
            if (applicationModule == null) {
                throw new NullPointerException("applicationModule");
            }
            this.applicationModule = applicationModule;
            return this;
        }

        /**
         * Optional; without it build() uses a new ApiConfigModule.
         */
        public Builder apiConfigModule(ApiConfigModule apiConfigModule) {
            if (apiConfigModule == null) {
                throw new NullPointerException("apiConfigModule");
            }
            this.apiConfigModule = apiConfigModule;
            return this;
        }

        /**
         * Same null rule; the module given here decides the client, Retrofit and OkHttp manager of
         * the graph built next.
         */
        public Builder apiServiceModule(ApiServiceModule apiServiceModule) {
            if (apiServiceModule == null) {
                throw new NullPointerException("apiServiceModule");
            }
            this.apiServiceModule = apiServiceModule;
            return this;
        }

        /**
         * Supplies every repository binding.
         */
        public Builder repositoryModule(RepositoryModule repositoryModule) {
            if (repositoryModule == null) {
                throw new NullPointerException("repositoryModule");
            }
            this.repositoryModule = repositoryModule;
            return this;
        }

        /**
         * Supplies every data source binding.
         */
        public Builder dataSourceModule(DataSourceModule dataSourceModule) {
            if (dataSourceModule == null) {
                throw new NullPointerException("dataSourceModule");
            }
            this.dataSourceModule = dataSourceModule;
            return this;
        }

        /**
         * Supplies the utility and manager bindings, including the download interactor and the
         * dialog utility.
         */
        public Builder utilModule(UtilModule utilModule) {
            if (utilModule == null) {
                throw new NullPointerException("utilModule");
            }
            this.utilModule = utilModule;
            return this;
        }
    }
}
