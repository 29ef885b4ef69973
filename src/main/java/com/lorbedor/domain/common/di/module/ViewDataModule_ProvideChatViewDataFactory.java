/*
 * Supplies ChatViewData by collecting four dependencies, the chat repository, group repository,
 * chat data source and download interactor, from their providers and passing them in that order to
 * ViewDataModule.provideChatViewData. The providers are held, not their values, so each get() asks
 * every provider again and calls the module method once more; nothing is cached in this class.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.data.repository.chat.IChatRepository;
import com.lorbedor.data.repository.group.IGroupRepository;
import com.lorbedor.domain.interactor.download.IDownloadInteractor;
import com.lorbedor.domain.viewdata.chat.ChatViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideChatViewDataFactory implements Factory<ChatViewData> {
  private final ViewDataModule module;
  private final Provider<IChatRepository> chatRepositoryProvider;
  private final Provider<IGroupRepository> groupRepositoryProvider;
  private final Provider<IChatDataSource> chatDataSourceProvider;
  private final Provider<IDownloadInteractor> downloadInteractorProvider;

  public ViewDataModule_ProvideChatViewDataFactory(ViewDataModule module, Provider<IChatRepository> chatRepositoryProvider, Provider<IGroupRepository> groupRepositoryProvider, Provider<IChatDataSource> chatDataSourceProvider, Provider<IDownloadInteractor> downloadInteractorProvider) {  
    assert module != null;
    this.module = module;
    assert chatRepositoryProvider != null;
    this.chatRepositoryProvider = chatRepositoryProvider;
    assert groupRepositoryProvider != null;
    this.groupRepositoryProvider = groupRepositoryProvider;
    assert chatDataSourceProvider != null;
    this.chatDataSourceProvider = chatDataSourceProvider;
    assert downloadInteractorProvider != null;
    this.downloadInteractorProvider = downloadInteractorProvider;
  }

  @Override
  public ChatViewData get() {  
    // Each provider is asked in argument order, left to right; an exception from one, say the
    // group repository provider, leaves the data source and download interactor providers unasked.
    ChatViewData provided = module.provideChatViewData(chatRepositoryProvider.get(), groupRepositoryProvider.get(), chatDataSourceProvider.get(), downloadInteractorProvider.get());
    // A null ChatViewData never escapes: it is reported as a NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point equal to calling the constructor; it returns the instance typed as
   * Factory<ChatViewData>.
   */
  public static Factory<ChatViewData> create(ViewDataModule module, Provider<IChatRepository> chatRepositoryProvider, Provider<IGroupRepository> groupRepositoryProvider, Provider<IChatDataSource> chatDataSourceProvider, Provider<IDownloadInteractor> downloadInteractorProvider) {  
    return new ViewDataModule_ProvideChatViewDataFactory(module, chatRepositoryProvider, groupRepositoryProvider, chatDataSourceProvider, downloadInteractorProvider);
  }
}
