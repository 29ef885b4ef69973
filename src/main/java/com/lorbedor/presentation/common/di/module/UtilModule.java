/*
 * Binds the app's utility interfaces to concrete implementations, and every provider is
 * @Singleton, so a component caches one instance of each. Most providers construct the
 * implementation from Application or Context plus other bindings. Two take an implementation
 * Dagger has already built and return it as its interface, and three get their object from a
 * static getInstance factory. Providers feed one another: the uploader feeds the upload manager,
 * which joins the download interactor, network manager and preference manager in feeding the
 * socket manager, which in turn feeds the notification manager. Dagger derives the creation order
 * from these parameters, so a cycle among them would stop the graph from compiling.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;
import android.content.Context;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.cache.source.qiniu.IQiNiuDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.repository.post.IPostRepository;
import com.lorbedor.data.repository.qiniu.IQiNiuRepository;
import com.lorbedor.data.repository.schedule.IScheduleRepository;
import com.lorbedor.data.repository.task.ITaskRepository;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;
import com.lorbedor.data.util.IMDGlobalManager;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.interactor.download.DownloadInteractorImpl;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.interactor.qiniu.IQiNiuUploader;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploader;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.util.app.AppUtilImpl;
import com.lorbedor.presentation.util.app.IAppUtil;
import com.lorbedor.presentation.util.audio.AudioManagerImpl;
import com.lorbedor.presentation.util.audio.IAudioManager;
import com.lorbedor.presentation.util.cardloader.CardLoader;
import com.lorbedor.presentation.util.cardloader.ICardLoader;
import com.lorbedor.presentation.util.downloaddialog.DownloadDialogUtilImpl;
import com.lorbedor.presentation.util.downloaddialog.IDownloadDialogUtil;
import com.lorbedor.presentation.util.growingio.GrowingIOManagerImpl;
import com.lorbedor.presentation.util.growingio.IGrowingIOManager;
import com.lorbedor.presentation.util.kf5.IKF5Manager;
import com.lorbedor.presentation.util.kf5.KF5ManagerImpl;
import com.lorbedor.presentation.util.manager.MDGlobalManager;
import com.lorbedor.presentation.util.manager.NetworkManager;
import com.lorbedor.presentation.util.notification.INotificationManager;
import com.lorbedor.presentation.util.notification.NotificationManagerImpl;
import com.lorbedor.presentation.util.polling.IPollingManager;
import com.lorbedor.presentation.util.polling.PollingManagerImpl;
import com.lorbedor.presentation.util.preference.PreferenceManagerImpl;
import com.lorbedor.presentation.util.push.IPushManager;
import com.lorbedor.presentation.util.push.PushManagerImpl;
import com.lorbedor.presentation.util.qiniu.IQiNiuUploadManager;
import com.lorbedor.presentation.util.qiniu.QiNiuUploadManager;
import com.lorbedor.presentation.util.res.ResUtilImpl;
import com.lorbedor.presentation.util.socket.ISocketManager;
import com.lorbedor.presentation.util.socket.SocketManagerImpl;
import com.lorbedor.presentation.util.toast.IToastor;
import com.lorbedor.presentation.util.toast.ToastorImpl;
import com.lorbedor.presentation.util.upgrade.IUpgradeManager;
import com.lorbedor.presentation.util.upgrade.UpgradeManagerImpl;
import com.lorbedor.presentation.util.video.VideoCacheServer;
import com.lorbedor.presentation.util.youzan.IYouzanManager;
import com.lorbedor.presentation.util.youzan.YouzanManager;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class UtilModule {

    /**
     * Dagger must build DownloadInteractorImpl through its own injectable constructor. Returning
     * the argument unchanged means the singleton cache holds that one object, now exposed as the
     * interface.
     */
    @Singleton
    @Provides
    IDownloadInteractor provideDownloadInteractor(DownloadInteractorImpl downloadUploadInteractor) {
        return downloadUploadInteractor;
    }

    /**
     * Same pattern as the download interactor: Dagger builds the implementation, and this method
     * only re-exposes it under its interface.
     */
    @Singleton
    @Provides
    IDownloadDialogUtil provideDownloadDialogUtil(DownloadDialogUtilImpl downloadDialogUtil) {
        return downloadDialogUtil;
    }

    /**
     * Application is not provided by this module, so another module in the component must bind it.
     */
    @Singleton
    @Provides
    IToastor provideToastor(Application application) {
        return new ToastorImpl(application);
    }

    /**
     * Combines the QiNiu repository and data source, which are bound outside this module; the
     * result is consumed by provideQiNiuUploadManager below.
     */
    @Singleton
    @Provides
    IQiNiuUploader provideQiNiuUploader(IQiNiuRepository qiNiuRepository,
                                               IQiNiuDataSource qiNiuDataSource) {
        return new QiNiuUploader(qiNiuRepository, qiNiuDataSource);
    }

    /**
     * Parameter order differs from constructor order. Dagger matches parameters by type, so only
     * the constructor call has to keep application first.
     */
    @Singleton
    @Provides
    IQiNiuUploadManager provideQiNiuUploadManager(IQiNiuUploader qiNiuUploader,
                                                         Application application) {
        return new QiNiuUploadManager(application, qiNiuUploader);
    }

    @Singleton
    @Provides
    IAudioManager provideAudioManager(Application application) {
        return new AudioManagerImpl(application);
    }

    @Singleton
    @Provides
    ISocketManager provideSocketManager(Application application,
                                               IChatDataSource chatDataSource,
                                               GlobalEntity globalEntity,
                                               IDownloadInteractor downloadInteractor,
                                               IQiNiuUploadManager qiNiuUploadManager,
                                               INetworkManager networkManager,
                                               ApiServiceProxy apiServiceProxy,
                                               IPreferenceManager preferenceManager,
                                               IResUtil resUtil,
                                               IAppParam appParam,
                                               IAppUrl appUrl) {
        return SocketManagerImpl.getInstance(application, chatDataSource, globalEntity,
                downloadInteractor, qiNiuUploadManager, networkManager, apiServiceProxy, preferenceManager, resUtil, appParam, appUrl);
    }

    @Singleton
    @Provides
    IResUtil provideResUtil(Application application) {
        return new ResUtilImpl(application);
    }

    @Singleton
    @Provides
    IPollingManager providePollingManager(Application application) {
        return new PollingManagerImpl(application);
    }

    /**
     * PushManagerImpl takes application first although it is listed third here. The network
     * manager and resource utility come from this module; GlobalEntity and the oauth repository
     * come from elsewhere in the graph.
     */
    @Singleton
    @Provides
    IPushManager providePushManager(GlobalEntity globalEntity,
                                           IOauthRepository oauthRepository,
                                           Application application,
                                           INetworkManager networkManager,
                                           IResUtil iResUtil) {
        return new PushManagerImpl(application, globalEntity, oauthRepository, networkManager, iResUtil);
    }

    /**
     * Built through PreferenceManagerImpl.getInstance from Application and GlobalEntity. The
     * socket, upgrade, GrowingIO, KF5 and card loader providers all depend on this binding.
     */
    @Singleton
    @Provides
    IPreferenceManager providePreferenceManager(GlobalEntity globalEntity, Application application) {
        return PreferenceManagerImpl.getInstance(application, globalEntity);
    }

    /**
     * Combines four bindings of this module (resources, preferences, download dialog, download
     * interactor) with the upgrade repository and app parameters bound elsewhere.
     */
    @Singleton
    @Provides
    IUpgradeManager provideUpgradeManager(IResUtil resUtil,
                                                 IPreferenceManager preferenceManager,
                                                 IDownloadDialogUtil downloadDialogUtil,
                                                 IDownloadInteractor downloadInteractor,
                                                 Application application,
                                                 IUpgradeRepository upgradeRepository,
                                                 IAppParam appParam) {
        return new UpgradeManagerImpl(application, resUtil, preferenceManager, downloadDialogUtil, downloadInteractor, upgradeRepository, appParam);
    }

    @Singleton
    @Provides
    IAppUtil provideAppUtil(Application application) {
        return new AppUtilImpl(application);
    }

    /**
     * Takes Context rather than Application. Dagger treats these as different keys, so the
     * component needs a separate Context binding.
     */
    @Singleton
    @Provides
    INetworkManager provideNetworkManager(Context context) {
        return new NetworkManager(context);
    }

    /**
     * Also keyed on Context; this is the object UtilComponent.globalManager returns.
     */
    @Singleton
    @Provides
    IMDGlobalManager provideMDGlobalManager(Context context) {
        return new MDGlobalManager(context);
    }

    @Singleton
    @Provides
    IGrowingIOManager provideGrowingIOManager(Application application,
                                                     IPreferenceManager preferenceManager,
                                                     GlobalEntity globalEntity) {
        return new GrowingIOManagerImpl(application, preferenceManager, globalEntity);
    }

    /**
     * Requires the push manager and toastor from this module, so the first request for the KF5
     * manager also creates those singletons if they do not exist yet.
     */
    @Singleton
    @Provides
    IKF5Manager provideKF5Manager(Application application,
                                         GlobalEntity globalEntity,
                                         IResUtil resUtil,
                                         IPushManager pushManager,
                                         IPreferenceManager preferenceManager,
                                         IToastor toastor) {
        return new KF5ManagerImpl(application, globalEntity, resUtil, pushManager, preferenceManager, toastor);
    }

    /**
     * Depends on the socket manager, so building the notification manager forces the whole socket
     * manager chain, including the upload and download pieces, to be created.
     */
    @Singleton
    @Provides
    INotificationManager provideNotificationManager(Context context,
                                                           IResUtil resUtil,
                                                           ISocketManager socketManager,
                                                           IChatDataSource chatDataSource) {
        return new NotificationManagerImpl(context, resUtil, socketManager, chatDataSource);
    }

    /**
     * Combines preferences and resources with the task, post and schedule repositories.
     * UtilModule_ProvideCardLoaderFactory calls this method on each get and rejects a null return.
     */
    @Singleton
    @Provides
    ICardLoader provideCardLoader(IPreferenceManager preferenceManager,
                                         ITaskRepository taskRepository,
                                         IPostRepository postRepository,
                                         IScheduleRepository scheduleRepository,
                                         IResUtil resUtil) {
        return new CardLoader(preferenceManager, taskRepository, postRepository, scheduleRepository, resUtil);
    }

    @Singleton
    @Provides
    IYouzanManager provideYouzanManager(Application application) {
        return new YouzanManager(application);
    }

    /**
     * Like the socket and preference providers, this uses a static getInstance factory, here
     * taking only the Application.
     */
    @Singleton
    @Provides
    VideoCacheServer provideVideoCache(Application application) {
        return VideoCacheServer.getInstance(application);
    }
}
