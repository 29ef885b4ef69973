/*
 * Supplies an IPreferenceManager built by UtilModule.providePreferenceManager from the
 * GlobalEntity and the Application, throwing if the module returns null.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UtilModule_ProvidePreferenceManagerFactory implements Factory<IPreferenceManager> {
  private final UtilModule module;

  private final Provider<GlobalEntity> globalEntityProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Here the GlobalEntity provider comes before the Application provider, both in create() and in
   * the module call. The GrowingIO factory, by contrast, takes the Application first.
   */
  public UtilModule_ProvidePreferenceManagerFactory(
      UtilModule module,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert globalEntityProvider != null;
    this.globalEntityProvider = globalEntityProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IPreferenceManager get() {
    // The global entity is resolved before the application, following argument order; a failure in
    // either one prevents the module call.
    IPreferenceManager provided = module.providePreferenceManager(globalEntityProvider.get(), applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IPreferenceManager> create(
      UtilModule module,
      Provider<GlobalEntity> globalEntityProvider,
      Provider<Application> applicationProvider) {
    return new UtilModule_ProvidePreferenceManagerFactory(module, globalEntityProvider, applicationProvider);
  }
}
