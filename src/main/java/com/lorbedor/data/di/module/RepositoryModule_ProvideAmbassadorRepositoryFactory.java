package com.lorbedor.data.di.module;

import com.lorbedor.data.repository.share.IAmbassadorRepository;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideAmbassadorRepositoryFactory implements Factory<IAmbassadorRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideAmbassadorRepositoryFactory(RepositoryModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public IAmbassadorRepository get() {  
    IAmbassadorRepository provided = module.provideAmbassadorRepository();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAmbassadorRepository> create(RepositoryModule module) {  
    return new RepositoryModule_ProvideAmbassadorRepositoryFactory(module);
  }
}
