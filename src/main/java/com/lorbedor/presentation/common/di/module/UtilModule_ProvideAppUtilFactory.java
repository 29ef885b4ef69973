/*
 * Builds an IAppUtil through UtilModule.provideAppUtil, feeding it the Application taken from a
 * provider. The provider is read inside get, not in the constructor, so the Application is
 * resolved at the moment an IAppUtil is requested.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;
import com.lorbedor.presentation.util.app.IAppUtil;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UtilModule_ProvideAppUtilFactory implements Factory<IAppUtil> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvideAppUtilFactory(
      UtilModule module,
      Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IAppUtil get() {
    // Each call runs provideAppUtil again, and nothing in this class caches the result. A null
    // return is rejected just below.
    IAppUtil provided = module.provideAppUtil(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAppUtil> create(
      UtilModule module,
      Provider<Application> applicationProvider) {
    return new UtilModule_ProvideAppUtilFactory(module, applicationProvider);
  }
}
