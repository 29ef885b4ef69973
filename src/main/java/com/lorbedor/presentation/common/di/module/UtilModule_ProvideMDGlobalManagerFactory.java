/*
 * Yields an IMDGlobalManager by resolving a Context and passing it to
 * UtilModule.provideMDGlobalManager, throwing rather than returning null.
 */
package com.lorbedor.presentation.common.di.module;

import android.content.Context;
import com.lorbedor.data.util.IMDGlobalManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UtilModule_ProvideMDGlobalManagerFactory implements Factory<IMDGlobalManager> {
  private final UtilModule module;

  private final Provider<Context> contextProvider;

  public UtilModule_ProvideMDGlobalManagerFactory(
      UtilModule module,
      Provider<Context> contextProvider) {
    // Runs only with assertions enabled; otherwise a null contextProvider is stored and fails at
    // the first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IMDGlobalManager get() {
    // The Context provider is asked anew on every call, so the module method receives whatever
    // that binding supplies at that moment.
    IMDGlobalManager provided = module.provideMDGlobalManager(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IMDGlobalManager> create(
      UtilModule module,
      Provider<Context> contextProvider) {
    return new UtilModule_ProvideMDGlobalManagerFactory(module, contextProvider);
  }
}
