/*
 * Produces IAppParam for the dependency graph by calling ApiConfigModule.provideAppParam on every
 * get; it keeps no instance of its own.
 */
package com.lorbedor.data.di.module;

import com.lorbedor.data.net.common.IAppParam;

import dagger.internal.Factory;

public final class ApiConfigModule_ProvideAppParamFactory implements Factory<IAppParam> {
  private final ApiConfigModule module;

  public ApiConfigModule_ProvideAppParamFactory(ApiConfigModule module) {  
    // This check runs only when the JVM has assertions enabled; otherwise a null module fails
    // later, in get.
    assert module != null;
    this.module = module;
  }

  @Override
  public IAppParam get() {  
    IAppParam provided = module.provideAppParam();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IAppParam> create(ApiConfigModule module) {  
    return new ApiConfigModule_ProvideAppParamFactory(module);
  }
}
