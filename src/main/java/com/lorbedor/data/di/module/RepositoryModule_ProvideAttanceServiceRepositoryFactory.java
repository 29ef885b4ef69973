/*
 * Supplies the IAttanceServiceRepository to the dependency graph. It needs no providers, because
 * the module method takes no arguments. Each get() calls provideAttanceServiceRepository again,
 * caches nothing, and rejects a null result.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.repository.attanceconfig.IAttanceServiceRepository;

import dagger.internal.Factory;

public final class RepositoryModule_ProvideAttanceServiceRepositoryFactory implements Factory<IAttanceServiceRepository> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideAttanceServiceRepositoryFactory(RepositoryModule module) {  
    // The check is active only with -ea. Without it, a null module shows up as a failure on the
    // first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public IAttanceServiceRepository get() {  
    IAttanceServiceRepository provided = module.provideAttanceServiceRepository();
    // A null repository is refused here with a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAttanceServiceRepository> create(RepositoryModule module) {  
    return new RepositoryModule_ProvideAttanceServiceRepositoryFactory(module);
  }
}
