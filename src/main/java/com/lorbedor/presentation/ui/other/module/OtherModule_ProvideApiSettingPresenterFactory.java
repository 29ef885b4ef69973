/*
 * Supplies an IApiSettingPresenter by calling provideApiSettingPresenter on the held OtherModule
 * at every get. A null result is turned into a NullPointerException.
 */
package com.lorbedor.presentation.ui.other.module;

import com.lorbedor.presentation.ui.other.presenter.IApiSettingPresenter;

import dagger.internal.Factory;

public final class OtherModule_ProvideApiSettingPresenterFactory implements Factory<IApiSettingPresenter> {
  private final OtherModule module;

  public OtherModule_ProvideApiSettingPresenterFactory(OtherModule module) {  
    // The assert runs only with JVM assertions enabled; otherwise a null module fails at the first
    // get.
    assert module != null;
    this.module = module;  
  }

  @Override
  public IApiSettingPresenter get() {  
    IApiSettingPresenter provided = module.provideApiSettingPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;  
  }

  public static Factory<IApiSettingPresenter> create(OtherModule module) {  
    return new OtherModule_ProvideApiSettingPresenterFactory(module);
  }
}
