/*
 * Builds an ISocketManager from eleven dependencies: the Application, chat data source,
 * GlobalEntity, download interactor, QiNiu upload manager, network manager, API service proxy,
 * preference manager, resource utility, app parameters and app URLs. The constructor stores one
 * provider per dependency. get() resolves every one of them and passes the values to
 * UtilModule.provideSocketManager, so a single call resolves all eleven bindings. A null from the
 * module is converted into a NullPointerException, and an exception thrown by any provider ends
 * the call before the module method runs.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.util.qiniu.IQiNiuUploadManager;
import com.lorbedor.presentation.util.socket.ISocketManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UtilModule_ProvideSocketManagerFactory implements Factory<ISocketManager> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<IChatDataSource> chatDataSourceProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  /**
   * The same interface type is also an input to the upgrade manager's module method; here it is
   * one of the eleven values the socket manager is built from.
   */
  private final Provider<IDownloadInteractor> downloadInteractorProvider;

  private final Provider<IQiNiuUploadManager> qiNiuUploadManagerProvider;

  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<ApiServiceProxy> apiServiceProxyProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  private final Provider<IResUtil> resUtilProvider;

  private final Provider<IAppParam> appParamProvider;

  private final Provider<IAppUrl> appUrlProvider;

  /**
   * Eleven providers plus the module are accepted by position. Every provider has a distinct type
   * parameter, so reordering two of them at a call site is a compile error rather than a silent
   * miswiring.
   */
  public UtilModule_ProvideSocketManagerFactory(
      UtilModule module,
      Provider<Application> applicationProvider,
      Provider<IChatDataSource> chatDataSourceProvider,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<IDownloadInteractor> downloadInteractorProvider,
      Provider<IQiNiuUploadManager> qiNiuUploadManagerProvider,
      Provider<INetworkManager> networkManagerProvider,
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<IResUtil> resUtilProvider,
      Provider<IAppParam> appParamProvider,
      Provider<IAppUrl> appUrlProvider) {
    // Each assert runs only when the JVM has assertions enabled; without -ea a null provider is
    // stored unchecked and the NullPointerException appears at the first get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert chatDataSourceProvider != null;
    this.chatDataSourceProvider = chatDataSourceProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
    assert downloadInteractorProvider != null;
    this.downloadInteractorProvider = downloadInteractorProvider;
    assert qiNiuUploadManagerProvider != null;
    this.qiNiuUploadManagerProvider = qiNiuUploadManagerProvider;
    assert networkManagerProvider != null;
    this.networkManagerProvider = networkManagerProvider;
    assert apiServiceProxyProvider != null;
    this.apiServiceProxyProvider = apiServiceProxyProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
    assert resUtilProvider != null;
    this.resUtilProvider = resUtilProvider;
    assert appParamProvider != null;
    this.appParamProvider = appParamProvider;
    assert appUrlProvider != null;
    this.appUrlProvider = appUrlProvider;
  }

  @Override
  public ISocketManager get() {
    // Providers are resolved left to right, from application to appUrl, each time get() is called.
    // This factory holds no instance, so whether repeated calls share one socket manager is
    // decided by the module method or by a wrapper around this factory.
    ISocketManager provided = module.provideSocketManager(applicationProvider.get(), chatDataSourceProvider.get(), globalEntityProvider.get(), downloadInteractorProvider.get(), qiNiuUploadManagerProvider.get(), networkManagerProvider.get(), apiServiceProxyProvider.get(), preferenceManagerProvider.get(), resUtilProvider.get(), appParamProvider.get(), appUrlProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ISocketManager> create(
      UtilModule module,
      Provider<Application> applicationProvider,
      Provider<IChatDataSource> chatDataSourceProvider,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<IDownloadInteractor> downloadInteractorProvider,
      Provider<IQiNiuUploadManager> qiNiuUploadManagerProvider,
      Provider<INetworkManager> networkManagerProvider,
      Provider<ApiServiceProxy> apiServiceProxyProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<IResUtil> resUtilProvider,
      Provider<IAppParam> appParamProvider,
      Provider<IAppUrl> appUrlProvider) {
    // Static form of the constructor; it takes the same twelve arguments in the same order.
    return new UtilModule_ProvideSocketManagerFactory(module, applicationProvider, chatDataSourceProvider, globalEntityProvider, downloadInteractorProvider, qiNiuUploadManagerProvider, networkManagerProvider, apiServiceProxyProvider, preferenceManagerProvider, resUtilProvider, appParamProvider, appUrlProvider);
  }
}
