/*
 * Supplies an IToastor by passing the resolved Application to UtilModule.provideToastor, throwing
 * rather than returning null.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;
import com.lorbedor.presentation.util.toast.IToastor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UtilModule_ProvideToastorFactory implements Factory<IToastor> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvideToastorFactory(
      UtilModule module,
      Provider<Application> applicationProvider) {
    // Checked only with assertions enabled; otherwise a null provider is stored and fails in
    // get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IToastor get() {
    // The module method is called again on every get(), with the Application taken afresh from its
    // provider.
    IToastor provided = module.provideToastor(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IToastor> create(
      UtilModule module,
      Provider<Application> applicationProvider) {
    // Static equivalent of the constructor.
    return new UtilModule_ProvideToastorFactory(module, applicationProvider);
  }
}
