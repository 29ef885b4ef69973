/*
 * Supplies an IMessageSchedulePresenter by calling MessageModule's provider method with a
 * MessageViewData and an IChatDataSource obtained from their providers. Each get call repeats both
 * fetches and the module call, so whether presenters are shared depends on that method and on the
 * providers' scopes.
 */
package com.lorbedor.presentation.ui.message.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.presenter.IMessageSchedulePresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessageModule_ProvideMessageSchedulePresenterFactory implements Factory<IMessageSchedulePresenter> {
    private final MessageModule module;
    private final Provider<MessageViewData> messageViewDataProvider;
    private final Provider<IChatDataSource> chatDataSourceDbProvider;

    public MessageModule_ProvideMessageSchedulePresenterFactory(MessageModule module, Provider<MessageViewData> messageViewDataProvider, Provider<IChatDataSource> chatDataSourceDbProvider) {
        // These null checks apply only when Java assertions are enabled.
        assert module != null;
        this.module = module;
        assert messageViewDataProvider != null;
        this.messageViewDataProvider = messageViewDataProvider;
        assert chatDataSourceDbProvider != null;
        this.chatDataSourceDbProvider = chatDataSourceDbProvider;
    }

    @Override
    public IMessageSchedulePresenter get() {
        // The arguments are evaluated left to right, so MessageViewData is obtained before
        // IChatDataSource.
        IMessageSchedulePresenter provided = module.provideMessageSchedulePresenter(messageViewDataProvider.get(), chatDataSourceDbProvider.get());
        // A null result throws NullPointerException at once, so a caller never receives a null
        // presenter.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IMessageSchedulePresenter> create(MessageModule module, Provider<MessageViewData> messageViewDataProvider, Provider<IChatDataSource> chatDataSourceDbProvider) {
        return new MessageModule_ProvideMessageSchedulePresenterFactory(module, messageViewDataProvider, chatDataSourceDbProvider);
    }
}
