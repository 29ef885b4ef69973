/*
 * Supplies an IMessageTaskPresenter for injection: get() asks the two providers for a
 * MessageViewData and an IChatDataSource and hands them to
 * MessageModule.provideMessageTaskPresenter, refusing a null result.
 */
package com.lorbedor.presentation.ui.message.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.presenter.IMessageTaskPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessageModule_ProvideMessageTaskPresenterFactory implements Factory<IMessageTaskPresenter> {
    private final MessageModule module;
    private final Provider<MessageViewData> messageViewDataProvider;
    private final Provider<IChatDataSource> chatDataSourceDbProvider;

    public MessageModule_ProvideMessageTaskPresenterFactory(MessageModule module, Provider<MessageViewData> messageViewDataProvider, Provider<IChatDataSource> chatDataSourceDbProvider) {
        // These assert checks take effect only when the JVM runs with assertions enabled; without
        // them a null argument is stored as is.
        assert module != null;
        this.module = module;
        assert messageViewDataProvider != null;
        this.messageViewDataProvider = messageViewDataProvider;
        assert chatDataSourceDbProvider != null;
        this.chatDataSourceDbProvider = chatDataSourceDbProvider;
    }

    @Override
    public IMessageTaskPresenter get() {
        // Both providers are queried on every get(), so whether a call yields a fresh presenter
        // depends on the module and on the providers' scopes.
        IMessageTaskPresenter provided = module.provideMessageTaskPresenter(messageViewDataProvider.get(), chatDataSourceDbProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static shortcut to the constructor, returning the same factory typed as Factory.
     */
    public static Factory<IMessageTaskPresenter> create(MessageModule module, Provider<MessageViewData> messageViewDataProvider, Provider<IChatDataSource> chatDataSourceDbProvider) {
        return new MessageModule_ProvideMessageTaskPresenterFactory(module, messageViewDataProvider, chatDataSourceDbProvider);
    }
}
