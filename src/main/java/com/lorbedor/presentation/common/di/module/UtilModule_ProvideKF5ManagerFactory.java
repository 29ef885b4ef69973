/*
 * Produces an IKF5Manager from six dependencies: the Application, the GlobalEntity, an IResUtil,
 * an IPushManager, an IPreferenceManager and an IToastor. The constructor stores one provider per
 * dependency. get() resolves them all before delegating to UtilModule.provideKF5Manager, and it
 * turns a null result into a NullPointerException.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.util.kf5.IKF5Manager;
import com.lorbedor.presentation.util.push.IPushManager;
import com.lorbedor.presentation.util.toast.IToastor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UtilModule_ProvideKF5ManagerFactory implements Factory<IKF5Manager> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<IResUtil> resUtilProvider;

  private final Provider<IPushManager> pushManagerProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  private final Provider<IToastor> toastorProvider;

  /**
   * Providers are matched by position. Because each has a distinct type parameter, reordering two
   * of them at a call site fails to compile rather than miswiring.
   */
  public UtilModule_ProvideKF5ManagerFactory(
      UtilModule module,
      Provider<Application> applicationProvider,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<IResUtil> resUtilProvider,
      Provider<IPushManager> pushManagerProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<IToastor> toastorProvider) {
    // Assertions guard only when enabled with -ea; otherwise a null provider is accepted and the
    // failure moves to get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
    assert resUtilProvider != null;
    this.resUtilProvider = resUtilProvider;
    assert pushManagerProvider != null;
    this.pushManagerProvider = pushManagerProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
    assert toastorProvider != null;
    this.toastorProvider = toastorProvider;
  }

  @Override
  public IKF5Manager get() {
    // All six providers are resolved on every call, in argument order from application to toastor.
    // An exception from any of them aborts the call before provideKF5Manager runs.
    IKF5Manager provided = module.provideKF5Manager(applicationProvider.get(), globalEntityProvider.get(), resUtilProvider.get(), pushManagerProvider.get(), preferenceManagerProvider.get(), toastorProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IKF5Manager> create(
      UtilModule module,
      Provider<Application> applicationProvider,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<IResUtil> resUtilProvider,
      Provider<IPushManager> pushManagerProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<IToastor> toastorProvider) {
    // Static equivalent of the constructor, taking the same six providers in the same order.
    return new UtilModule_ProvideKF5ManagerFactory(module, applicationProvider, globalEntityProvider, resUtilProvider, pushManagerProvider, preferenceManagerProvider, toastorProvider);
  }
}
