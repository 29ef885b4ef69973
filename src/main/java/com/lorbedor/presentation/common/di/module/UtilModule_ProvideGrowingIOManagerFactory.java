/*
 * Builds an IGrowingIOManager from three injected values: the Application, an IPreferenceManager
 * and the GlobalEntity. Each get() resolves all three providers and calls
 * UtilModule.provideGrowingIOManager with them, throwing instead of returning null.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.presentation.util.growingio.IGrowingIOManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UtilModule_ProvideGrowingIOManagerFactory implements Factory<IGrowingIOManager> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<IPreferenceManager> preferenceManagerProvider;

  private final Provider<GlobalEntity> globalEntityProvider;

  /**
   * Every provider must be non-null; with assertions disabled a null one is not caught here, and a
   * NullPointerException follows when get() dereferences it.
   */
  public UtilModule_ProvideGrowingIOManagerFactory(
      UtilModule module,
      Provider<Application> applicationProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert preferenceManagerProvider != null;
    this.preferenceManagerProvider = preferenceManagerProvider;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
  }

  @Override
  public IGrowingIOManager get() {
    // Java evaluates arguments left to right, so the providers are asked in this order:
    // application, preference manager, global entity. A provider that throws stops the remaining
    // ones from running.
    IGrowingIOManager provided = module.provideGrowingIOManager(applicationProvider.get(), preferenceManagerProvider.get(), globalEntityProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IGrowingIOManager> create(
      UtilModule module,
      Provider<Application> applicationProvider,
      Provider<IPreferenceManager> preferenceManagerProvider,
      Provider<GlobalEntity> globalEntityProvider) {
    return new UtilModule_ProvideGrowingIOManagerFactory(module, applicationProvider, preferenceManagerProvider, globalEntityProvider);
  }
}
