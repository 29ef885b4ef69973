/*
 * Assembles an IPushManager from five dependencies: GlobalEntity, IOauthRepository, Application,
 * INetworkManager and IResUtil. The factory holds only providers. Each get() resolves all of them
 * in that order and delegates to UtilModule.providePushManager, throwing a NullPointerException
 * instead of passing on null.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.data.util.INetworkManager;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.util.push.IPushManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UtilModule_ProvidePushManagerFactory implements Factory<IPushManager> {
  private final UtilModule module;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<IOauthRepository> oauthRepositoryProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<INetworkManager> networkManagerProvider;

  private final Provider<IResUtil> iResUtilProvider;

  /**
   * Providers are matched by position. Each has a distinct type parameter, so swapping two at a
   * call site fails to compile.
   */
  public UtilModule_ProvidePushManagerFactory(
      UtilModule module,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<IOauthRepository> oauthRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<INetworkManager> networkManagerProvider,
      Provider<IResUtil> iResUtilProvider) {
    // Assertions are optional at runtime; when they are disabled, a null provider is stored and
    // triggers a NullPointerException only when get() runs.
    assert module != null;
    this.module = module;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
    assert oauthRepositoryProvider != null;
    this.oauthRepositoryProvider = oauthRepositoryProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert networkManagerProvider != null;
    this.networkManagerProvider = networkManagerProvider;
    assert iResUtilProvider != null;
    this.iResUtilProvider = iResUtilProvider;
  }

  @Override
  public IPushManager get() {
    // Arguments resolve left to right, so the OAuth repository is obtained before the Application
    // and the network manager. An exception from any provider aborts the call.
    IPushManager provided = module.providePushManager(globalEntityProvider.get(), oauthRepositoryProvider.get(), applicationProvider.get(), networkManagerProvider.get(), iResUtilProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IPushManager> create(
      UtilModule module,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<IOauthRepository> oauthRepositoryProvider,
      Provider<Application> applicationProvider,
      Provider<INetworkManager> networkManagerProvider,
      Provider<IResUtil> iResUtilProvider) {
    // Static alias for the constructor.
    return new UtilModule_ProvidePushManagerFactory(module, globalEntityProvider, oauthRepositoryProvider, applicationProvider, networkManagerProvider, iResUtilProvider);
  }
}
