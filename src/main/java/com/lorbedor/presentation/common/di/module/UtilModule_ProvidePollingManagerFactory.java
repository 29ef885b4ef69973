/*
 * Supplies an IPollingManager by resolving the Application and calling
 * UtilModule.providePollingManager with it, refusing a null result.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;
import com.lorbedor.presentation.util.polling.IPollingManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UtilModule_ProvidePollingManagerFactory implements Factory<IPollingManager> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvidePollingManagerFactory(
      UtilModule module,
      Provider<Application> applicationProvider) {
    // Active only under -ea; without assertions a null provider slips through to get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IPollingManager get() {
    // Each get() invokes the module method again. This factory keeps no instance of its own, so
    // any single-instance behaviour must come from elsewhere in the graph.
    IPollingManager provided = module.providePollingManager(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IPollingManager> create(
      UtilModule module,
      Provider<Application> applicationProvider) {
    return new UtilModule_ProvidePollingManagerFactory(module, applicationProvider);
  }
}
