/*
 * Produces IAppUrl by calling ApiConfigModule.provideAppUrl afresh on each get; this class keeps
 * no instance between calls.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.net.common.IAppUrl;

import dagger.internal.Factory;

public final class ApiConfigModule_ProvideAppUrlFactory implements Factory<IAppUrl> {
  private final ApiConfigModule module;

  public ApiConfigModule_ProvideAppUrlFactory(ApiConfigModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public IAppUrl get() {  
    IAppUrl provided = module.provideAppUrl();
    // A null result is turned into a NullPointerException here, because the provide method is not
    // marked @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAppUrl> create(ApiConfigModule module) {  
    return new ApiConfigModule_ProvideAppUrlFactory(module);
  }
}
