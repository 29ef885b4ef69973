/*
 * Supplies an IMessageExaminePresenter by calling MessageModule's provider method with a
 * MessageViewData and an IChatDataSource taken from their providers. Each get call fetches both
 * dependencies again and calls the module again, so whether the presenter is new or shared depends
 * on the module and those providers.
 */
package com.lorbedor.presentation.ui.message.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.presenter.IMessageExaminePresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessageModule_ProvideMessageExaminePresenterFactory implements Factory<IMessageExaminePresenter> {
    private final MessageModule module;
    private final Provider<MessageViewData> messageViewDataProvider;
    private final Provider<IChatDataSource> chatDataSourceDbProvider;

    public MessageModule_ProvideMessageExaminePresenterFactory(MessageModule module, Provider<MessageViewData> messageViewDataProvider, Provider<IChatDataSource> chatDataSourceDbProvider) {
        // These checks take effect only when Java assertions are enabled.
        assert module != null;
        this.module = module;
        assert messageViewDataProvider != null;
        this.messageViewDataProvider = messageViewDataProvider;
        assert chatDataSourceDbProvider != null;
        this.chatDataSourceDbProvider = chatDataSourceDbProvider;
    }

    @Override
    public IMessageExaminePresenter get() {
        // The arguments are evaluated left to right, so MessageViewData is fetched before
        // IChatDataSource.
        IMessageExaminePresenter provided = module.provideMessageExaminePresenter(messageViewDataProvider.get(), chatDataSourceDbProvider.get());
        // A null from the module becomes an immediate NullPointerException instead of a null
        // injected into a caller.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IMessageExaminePresenter> create(MessageModule module, Provider<MessageViewData> messageViewDataProvider, Provider<IChatDataSource> chatDataSourceDbProvider) {
        return new MessageModule_ProvideMessageExaminePresenterFactory(module, messageViewDataProvider, chatDataSourceDbProvider);
    }
}
