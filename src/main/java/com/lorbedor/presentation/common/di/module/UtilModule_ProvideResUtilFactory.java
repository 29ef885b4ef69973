/*
 * Yields an IResUtil by resolving the Application and calling UtilModule.provideResUtil, refusing
 * a null result.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;
import com.lorbedor.data.util.IResUtil;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UtilModule_ProvideResUtilFactory implements Factory<IResUtil> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvideResUtilFactory(
      UtilModule module,
      Provider<Application> applicationProvider) {
    // Only enforced with assertions enabled; otherwise a null provider fails at get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IResUtil get() {
    // Resolves the Application on every call. Several module methods in this package take IResUtil
    // as an input, so a failure here reaches every consumer wired to this binding.
    IResUtil provided = module.provideResUtil(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IResUtil> create(
      UtilModule module,
      Provider<Application> applicationProvider) {
    return new UtilModule_ProvideResUtilFactory(module, applicationProvider);
  }
}
