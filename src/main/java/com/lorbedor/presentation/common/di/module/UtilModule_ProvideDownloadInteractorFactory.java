/*
 * Supplies an IDownloadInteractor by taking a DownloadInteractorImpl from its provider and passing
 * it to UtilModule.provideDownloadInteractor, turning a null result into an exception.
 */
package com.lorbedor.presentation.common.di.module;

import com.lorbedor.domain.interactor.download.DownloadInteractorImpl;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UtilModule_ProvideDownloadInteractorFactory implements Factory<IDownloadInteractor> {
  private final UtilModule module;

  /**
   * Yields the DownloadInteractorImpl that is passed as the module method's only argument.
   */
  private final Provider<DownloadInteractorImpl> downloadUploadInteractorProvider;

  public UtilModule_ProvideDownloadInteractorFactory(
      UtilModule module,
      Provider<DownloadInteractorImpl> downloadUploadInteractorProvider) {
    assert module != null;
    this.module = module;
    assert downloadUploadInteractorProvider != null;
    this.downloadUploadInteractorProvider = downloadUploadInteractorProvider;
  }

  @Override
  public IDownloadInteractor get() {
    IDownloadInteractor provided = module.provideDownloadInteractor(downloadUploadInteractorProvider.get());
    // A null from the module method is reported here as a NullPointerException, so callers of
    // get() never receive null.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IDownloadInteractor> create(
      UtilModule module,
      Provider<DownloadInteractorImpl> downloadUploadInteractorProvider) {
    // Static counterpart of the constructor, with the same arguments and the same checks.
    return new UtilModule_ProvideDownloadInteractorFactory(module, downloadUploadInteractorProvider);
  }
}
