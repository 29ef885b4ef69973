/*
 * Supplies an IYouzanManager on demand. get passes the Application from its provider to
 * UtilModule.provideYouzanManager and throws NullPointerException if that method returns null.
 * create builds the factory from the same two inputs.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;
import com.lorbedor.presentation.util.youzan.IYouzanManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UtilModule_ProvideYouzanManagerFactory implements Factory<IYouzanManager> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvideYouzanManagerFactory(
      UtilModule module,
      Provider<Application> applicationProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null argument is stored
    // unchecked and fails later, inside get.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IYouzanManager get() {
    IYouzanManager provided = module.provideYouzanManager(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IYouzanManager> create(
      UtilModule module,
      Provider<Application> applicationProvider) {
    return new UtilModule_ProvideYouzanManagerFactory(module, applicationProvider);
  }
}
