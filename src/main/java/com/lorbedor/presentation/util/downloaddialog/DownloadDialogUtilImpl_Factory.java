/*
 * Builds a DownloadDialogUtilImpl for Dagger from two providers, which the constructor or create
 * stores. Each get call asks both providers for a value and passes them to a new instance.
 */
package com.lorbedor.presentation.util.downloaddialog;

import com.lorbedor.data.util.IResUtil;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class DownloadDialogUtilImpl_Factory implements Factory<DownloadDialogUtilImpl> {
  private final Provider<IDownloadInteractor> downloadInteractorProvider;

  private final Provider<IResUtil> resUtilProvider;

  public DownloadDialogUtilImpl_Factory(
      Provider<IDownloadInteractor> downloadInteractorProvider,
      Provider<IResUtil> resUtilProvider) {
    // These asserts check only when the JVM runs with assertions enabled.
    assert downloadInteractorProvider != null;
    this.downloadInteractorProvider = downloadInteractorProvider;
    assert resUtilProvider != null;
    this.resUtilProvider = resUtilProvider;
  }

  @Override
  public DownloadDialogUtilImpl get() {
    // A new object on every call, because nothing is cached here.
    return new DownloadDialogUtilImpl(downloadInteractorProvider.get(), resUtilProvider.get());
  }

  public static Factory<DownloadDialogUtilImpl> create(
      Provider<IDownloadInteractor> downloadInteractorProvider,
      Provider<IResUtil> resUtilProvider) {
    return new DownloadDialogUtilImpl_Factory(downloadInteractorProvider, resUtilProvider);
  }
}
