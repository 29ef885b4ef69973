/*
 * Provides an IQiNiuUploadManager by combining an IQiNiuUploader with the Application through
 * UtilModule.provideQiNiuUploadManager, rejecting a null result.
 */
package com.lorbedor.presentation.common.di.module;

import android.app.Application;
import com.lorbedor.domain.interactor.qiniu.IQiNiuUploader;
import com.lorbedor.presentation.util.qiniu.IQiNiuUploadManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UtilModule_ProvideQiNiuUploadManagerFactory implements Factory<IQiNiuUploadManager> {
  private final UtilModule module;

  /**
   * Supplies the IQiNiuUploader that the module pairs with the Application.
   * UtilModule.provideQiNiuUploader is the module method that produces that type.
   */
  private final Provider<IQiNiuUploader> qiNiuUploaderProvider;

  private final Provider<Application> applicationProvider;

  public UtilModule_ProvideQiNiuUploadManagerFactory(
      UtilModule module,
      Provider<IQiNiuUploader> qiNiuUploaderProvider,
      Provider<Application> applicationProvider) {
    // Skipped when assertions are off, leaving null providers to fail on the first get().
    assert module != null;
    this.module = module;
    assert qiNiuUploaderProvider != null;
    this.qiNiuUploaderProvider = qiNiuUploaderProvider;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IQiNiuUploadManager get() {
    // The uploader is resolved before the Application, each one taken afresh from its provider on
    // every call.
    IQiNiuUploadManager provided = module.provideQiNiuUploadManager(qiNiuUploaderProvider.get(), applicationProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IQiNiuUploadManager> create(
      UtilModule module,
      Provider<IQiNiuUploader> qiNiuUploaderProvider,
      Provider<Application> applicationProvider) {
    return new UtilModule_ProvideQiNiuUploadManagerFactory(module, qiNiuUploaderProvider, applicationProvider);
  }
}
