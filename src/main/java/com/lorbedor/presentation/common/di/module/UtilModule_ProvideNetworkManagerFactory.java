/*
 * Yields an INetworkManager from a Context via UtilModule.provideNetworkManager, with a null
 * result turned into a NullPointerException.
 */
package com.lorbedor.presentation.common.di.module;

import android.content.Context;
import com.lorbedor.data.util.INetworkManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UtilModule_ProvideNetworkManagerFactory implements Factory<INetworkManager> {
  private final UtilModule module;

  private final Provider<Context> contextProvider;

  public UtilModule_ProvideNetworkManagerFactory(
      UtilModule module,
      Provider<Context> contextProvider) {
    // Non-null providers are required; the asserts enforce this only when JVM assertions are on.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public INetworkManager get() {
    // No result is kept in this factory, so every get() resolves the Context again and calls the
    // module method again.
    INetworkManager provided = module.provideNetworkManager(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<INetworkManager> create(
      UtilModule module,
      Provider<Context> contextProvider) {
    return new UtilModule_ProvideNetworkManagerFactory(module, contextProvider);
  }
}
