/*
 * Dagger factory for UnReadCountPatch: each get call builds a new instance from the repository the
 * provider yields at that moment, and create wraps a provider in this factory.
 */
package com.lorbedor.domain.interactor.passport;

import com.lorbedor.data.repository.passport.IPassportRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnReadCountPatch_Factory implements Factory<UnReadCountPatch> {
  private final Provider<IPassportRepository> repositoryProvider;

  public UnReadCountPatch_Factory(Provider<IPassportRepository> repositoryProvider) {  
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnReadCountPatch get() {  
    return new UnReadCountPatch(repositoryProvider.get());
  }

  public static Factory<UnReadCountPatch> create(Provider<IPassportRepository> repositoryProvider) {  
    return new UnReadCountPatch_Factory(repositoryProvider);
  }
}
