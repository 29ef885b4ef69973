/*
 * Creates MessageViewData by passing the IMessageRepository from its provider to
 * ViewDataModule.provideMessageViewData, and throws rather than return null.
 */
package com.lorbedor.domain.common.di.module;

import com.lorbedor.data.repository.message.IMessageRepository;
import com.lorbedor.domain.viewdata.message.MessageViewData;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewDataModule_ProvideMessageViewDataFactory implements Factory<MessageViewData> {
  private final ViewDataModule module;
  private final Provider<IMessageRepository> messageRepositoryProvider;

  public ViewDataModule_ProvideMessageViewDataFactory(ViewDataModule module, Provider<IMessageRepository> messageRepositoryProvider) {  
    assert module != null;
    this.module = module;
    // Enforced only with assertions enabled; otherwise a null provider fails on its first get()
    // call.
    assert messageRepositoryProvider != null;
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public MessageViewData get() {  
    // Each call re-queries the repository provider and re-invokes the module method; no result is
    // stored in this class.
    MessageViewData provided = module.provideMessageViewData(messageRepositoryProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static alternative to the constructor with identical arguments.
   */
  public static Factory<MessageViewData> create(ViewDataModule module, Provider<IMessageRepository> messageRepositoryProvider) {  
    return new ViewDataModule_ProvideMessageViewDataFactory(module, messageRepositoryProvider);
  }
}
