package com.lorbedor.data.di.module;

import com.lorbedor.data.repository.app.IApplicationRepository;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideApplicationRepositoryFactory implements Factory<IApplicationRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideApplicationRepositoryFactory(RepositoryModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public IApplicationRepository get() {  
    IApplicationRepository provided = module.provideApplicationRepository();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IApplicationRepository> create(RepositoryModule module) {  
    return new RepositoryModule_ProvideApplicationRepositoryFactory(module);
  }
}
