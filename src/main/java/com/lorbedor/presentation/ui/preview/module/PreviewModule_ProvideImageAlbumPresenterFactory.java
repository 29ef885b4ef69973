/*
 * Dagger factory for IImageAlbumPresenter. Each get call delegates to
 * PreviewModule.provideImageAlbumPresenter and throws NullPointerException if the module returns
 * null.
 */
package com.lorbedor.presentation.ui.preview.module;

import com.lorbedor.presentation.ui.preview.presenter.IImageAlbumPresenter;

import dagger.internal.Factory;

public final class PreviewModule_ProvideImageAlbumPresenterFactory implements Factory<IImageAlbumPresenter> {
  private final PreviewModule module;

  public PreviewModule_ProvideImageAlbumPresenterFactory(PreviewModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public IImageAlbumPresenter get() {
    // The factory keeps no instance, so a new presenter is built on every call.
    IImageAlbumPresenter provided = module.provideImageAlbumPresenter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IImageAlbumPresenter> create(PreviewModule module) {
    return new PreviewModule_ProvideImageAlbumPresenterFactory(module);
  }
}
