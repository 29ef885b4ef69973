/*
 * Builds an IUpgradeManager from seven dependencies: IResUtil, IPreferenceManager,
 * IDownloadDialogUtil, IDownloadInteractor, the Application, IUpgradeRepository and IAppParam. The
 * constructor keeps one provider for each. get() resolves all seven in that order before handing
 * them to UtilModule.provideUpgradeManager. A null result from the module is reported as a
 * NullPointerException, so callers never receive null.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.repository.upgrade.IUpgradeRepository;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.util.downloaddialog.IDownloadDialogUtil;
import com.lorbedor.presentation.util.upgrade.IUpgradeManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UtilModule_ProvideUpgradeManagerFactory implements Factory<IUpgradeManager> {
  private final UtilModule module;

  private final Provider<IResUtil> resUtilProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  /**
   * Typed on the IDownloadDialogUtil interface; UtilModule.provideDownloadDialogUtil is the module
   * method that yields this type from a DownloadDialogUtilImpl.
   */
  private final Provider<IDownloadDialogUtil> downloadDialogUtilProvider;

  /**
   * Typed on the IDownloadInteractor interface, the type that UtilModule.provideDownloadInteractor
   * returns from a DownloadInteractorImpl.
   */
  private final Provider<IDownloadInteractor> downloadInteractorProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<IUpgradeRepository> upgradeRepositoryProvider;

  private final Provider<IAppParam> appParamProvider;

  /**
   * Seven providers follow the module in a fixed order that matches create() and the module call.
   * Their type parameters all differ, so a swap fails to compile.
   */
  public UtilModule_ProvideUpgradeManagerFactory(
      UtilModule module,
      Provider<IResUtil> resUtilProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<IDownloadDialogUtil> downloadDialogUtilProvider,
      Provider<IDownloadInteractor> downloadInteractorProvider,
      Provider<Application> applicationProvider,
      Provider<IUpgradeRepository> upgradeRepositoryProvider,
      Provider<IAppParam> appParamProvider) {
    // Without -ea these asserts do nothing, and a null provider fails only when get() resolves it.
    assert module != null;
    this.module = module;
    assert resUtilProvider != null;
    this.resUtilProvider = resUtilProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
    assert downloadDialogUtilProvider != null;
    this.downloadDialogUtilProvider = downloadDialogUtilProvider;
    assert downloadInteractorProvider != null;
    this.downloadInteractorProvider = downloadInteractorProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert upgradeRepositoryProvider != null;
    this.upgradeRepositoryProvider = upgradeRepositoryProvider;
    assert appParamProvider != null;
    this.appParamProvider = appParamProvider;
  }

  @Override
  public IUpgradeManager get() {
    // Evaluated left to right: the resource utility is resolved first and the app parameters last.
    // An exception from any provider leaves the rest unresolved and the module uncalled.
    IUpgradeManager provided = module.provideUpgradeManager(resUtilProvider.get(), preferenceManagerProvider.get(), downloadDialogUtilProvider.get(), downloadInteractorProvider.get(), applicationProvider.get(), upgradeRepositoryProvider.get(), appParamProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IUpgradeManager> create(
      UtilModule module,
      Provider<IResUtil> resUtilProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<IDownloadDialogUtil> downloadDialogUtilProvider,
      Provider<IDownloadInteractor> downloadInteractorProvider,
      Provider<Application> applicationProvider,
      Provider<IUpgradeRepository> upgradeRepositoryProvider,
      Provider<IAppParam> appParamProvider) {
    return new UtilModule_ProvideUpgradeManagerFactory(module, resUtilProvider, preferenceManagerProvider, downloadDialogUtilProvider, downloadInteractorProvider, applicationProvider, upgradeRepositoryProvider, appParamProvider);
  }
}
