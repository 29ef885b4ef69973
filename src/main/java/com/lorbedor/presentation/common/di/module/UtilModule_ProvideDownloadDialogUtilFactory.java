/*
 * Supplies an IDownloadDialogUtil by taking a DownloadDialogUtilImpl from its provider and handing
 * it to UtilModule.provideDownloadDialogUtil, refusing a null result.
 */
package com.lorbedor.presentation.common.di.module;

import com.lorbedor.presentation.util.downloaddialog.DownloadDialogUtilImpl;
import com.lorbedor.presentation.util.downloaddialog.IDownloadDialogUtil;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UtilModule_ProvideDownloadDialogUtilFactory implements Factory<IDownloadDialogUtil> {
  private final UtilModule module;

  private final Provider<DownloadDialogUtilImpl> downloadDialogUtilProvider;

  public UtilModule_ProvideDownloadDialogUtilFactory(
      UtilModule module,
      Provider<DownloadDialogUtilImpl> downloadDialogUtilProvider) {
    // These checks run only when JVM assertions are enabled; without them a null argument is kept
    // and fails later, inside get().
    assert module != null;
    this.module = module;
    assert downloadDialogUtilProvider != null;
    this.downloadDialogUtilProvider = downloadDialogUtilProvider;
  }

  @Override
  public IDownloadDialogUtil get() {
    // Each call asks the provider again and calls the module method again; whether one instance is
    // reused depends on that provider and on the module.
    IDownloadDialogUtil provided = module.provideDownloadDialogUtil(downloadDialogUtilProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<IDownloadDialogUtil> create(
      UtilModule module,
      Provider<DownloadDialogUtilImpl> downloadDialogUtilProvider) {
    return new UtilModule_ProvideDownloadDialogUtilFactory(module, downloadDialogUtilProvider);
  }
}
