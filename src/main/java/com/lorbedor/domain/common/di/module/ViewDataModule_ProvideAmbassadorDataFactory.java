/*
 * Supplies AmbassadorData by asking the ViewDataModule instance to build it from an
 * IAmbassadorRepository fetched from a provider, and refuses a null result.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.share.IAmbassadorRepository;
import com.lorbedor.domain.viewdata.share.AmbassadorData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideAmbassadorDataFactory implements Factory<AmbassadorData> {
  private final ViewDataModule module;
  /**
   * Queried anew on every get(); this class keeps no repository of its own between calls.
   */
  private final Provider<IAmbassadorRepository> repositoryProvider;

  public ViewDataModule_ProvideAmbassadorDataFactory(ViewDataModule module, Provider<IAmbassadorRepository> repositoryProvider) {  
    // Checked only when the JVM runs with assertions enabled; without them a null is stored and
    // the failure shows up as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AmbassadorData get() {  
    AmbassadorData provided = module.provideAmbassadorData(repositoryProvider.get());
    // A null from the module method becomes an immediate NullPointerException here instead of
    // reaching the code that asked for the binding.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<AmbassadorData> create(ViewDataModule module, Provider<IAmbassadorRepository> repositoryProvider) {  
    return new ViewDataModule_ProvideAmbassadorDataFactory(module, repositoryProvider);
  }
}
