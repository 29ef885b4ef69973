/*
 * Provides a VideoCacheServer by resolving the Application and calling
 * UtilModule.provideVideoCache, refusing a null result.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;
import com.lorbedor.presentation.util.video.VideoCacheServer;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UtilModule_ProvideVideoCacheFactory implements Factory<VideoCacheServer> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvideVideoCacheFactory(
      UtilModule module,
      Provider<Application> applicationProvider) {
    // An assertion-only check; with assertions off, a null provider fails later in get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VideoCacheServer get() {
    // Unlike the other factories here, the bound type is VideoCacheServer itself rather than an
    // I-prefixed interface; the module method is still called on every get().
    VideoCacheServer provided = module.provideVideoCache(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<VideoCacheServer> create(
      UtilModule module,
      Provider<Application> applicationProvider) {
    return new UtilModule_ProvideVideoCacheFactory(module, applicationProvider);
  }
}
