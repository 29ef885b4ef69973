/*
 * Produces an IAudioManager by passing the Application from the injected provider to
 * UtilModule.provideAudioManager. The constructor only stores both dependencies, and get pulls the
 * Application when it is called.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;
import com.lorbedor.presentation.util.audio.IAudioManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UtilModule_ProvideAudioManagerFactory implements Factory<IAudioManager> {
  private final UtilModule module;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvideAudioManagerFactory(
      UtilModule module,
      Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IAudioManager get() {
    // Every get calls the module again, because this class holds no cached IAudioManager. A null
    // result throws NullPointerException instead of being returned.
    IAudioManager provided = module.provideAudioManager(applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAudioManager> create(
      UtilModule module,
      Provider<Application> applicationProvider) {
    return new UtilModule_ProvideAudioManagerFactory(module, applicationProvider);
  }
}
