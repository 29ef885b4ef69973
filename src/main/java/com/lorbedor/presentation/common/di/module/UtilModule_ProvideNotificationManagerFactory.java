/*
 * Creates an INotificationManager from a Context, an IResUtil, an ISocketManager and an
 * IChatDataSource. get() resolves each provider and hands the four values to
 * UtilModule.provideNotificationManager. Obtaining a notification manager therefore also requires
 * the socket manager binding to be resolvable, and any failure while resolving it surfaces from
 * this get().
 */
package com.lorbedor.presentation.common.di.module;

import android.content.Context;
import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.util.IResUtil;
import com.lorbedor.presentation.util.notification.INotificationManager;
import com.lorbedor.presentation.util.socket.ISocketManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UtilModule_ProvideNotificationManagerFactory implements Factory<INotificationManager> {
  private final UtilModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IResUtil> resUtilProvider;

  /**
   * Resolved on each get(), so whatever work producing an ISocketManager involves happens during
   * that call.
   */
  private final Provider<ISocketManager> socketManagerProvider;

  private final Provider<IChatDataSource> chatDataSourceProvider;

  public UtilModule_ProvideNotificationManagerFactory(
      UtilModule module,
      Provider<Context> contextProvider,
      Provider<IResUtil> resUtilProvider,
      Provider<ISocketManager> socketManagerProvider,
      Provider<IChatDataSource> chatDataSourceProvider) {
    // With assertions disabled these checks are skipped, leaving a null provider to fail later
    // when get() calls it.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert resUtilProvider != null;
    this.resUtilProvider = resUtilProvider;
    assert socketManagerProvider != null;
    this.socketManagerProvider = socketManagerProvider;
    assert chatDataSourceProvider != null;
    this.chatDataSourceProvider = chatDataSourceProvider;
  }

  @Override
  public INotificationManager get() {
    // Arguments are evaluated left to right: context, resource utility, socket manager, then chat
    // data source.
    INotificationManager provided = module.provideNotificationManager(contextProvider.get(), resUtilProvider.get(), socketManagerProvider.get(), chatDataSourceProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<INotificationManager> create(
      UtilModule module,
      Provider<Context> contextProvider,
      Provider<IResUtil> resUtilProvider,
      Provider<ISocketManager> socketManagerProvider,
      Provider<IChatDataSource> chatDataSourceProvider) {
    // Static form of the constructor, with identical argument order.
    return new UtilModule_ProvideNotificationManagerFactory(module, contextProvider, resUtilProvider, socketManagerProvider, chatDataSourceProvider);
  }
}
