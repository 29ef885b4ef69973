/*
 * Supplies OauthViewData through ViewDataModule.provideOauthViewData, given the IOauthRepository
 * its provider returns when get() is invoked.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.oauth.IOauthRepository;
import com.lorbedor.domain.viewdata.login.OauthViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideOauthViewDataFactory implements Factory<OauthViewData> {
  private final ViewDataModule module;
  private final Provider<IOauthRepository> repositoryProvider;

  public ViewDataModule_ProvideOauthViewDataFactory(ViewDataModule module, Provider<IOauthRepository> repositoryProvider) {  
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OauthViewData get() {  
    // The repository lookup happens before the module call; an exception from either propagates
    // out of get() unchanged.
    OauthViewData provided = module.provideOauthViewData(repositoryProvider.get());
    // Null output is reported as a NullPointerException carrying a fixed message.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Wraps the constructor; callers receive the instance as Factory<OauthViewData>.
   */
  public static Factory<OauthViewData> create(ViewDataModule module, Provider<IOauthRepository> repositoryProvider) {  
    return new ViewDataModule_ProvideOauthViewDataFactory(module, repositoryProvider);
  }
}
