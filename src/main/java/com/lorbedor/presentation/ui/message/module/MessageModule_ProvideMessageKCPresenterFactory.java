/*
 * Supplies an IMessageKCPresenter by passing a MessageViewData, an IChatDataSource and a
 * KnowledgeViewData, each taken from its own provider, to MessageModule's provider method. Every
 * get call fetches all three dependencies afresh and calls the module again, so whether presenters
 * are shared depends on the module method and those providers' scopes.
 */
package com.lorbedor.presentation.ui.message.module;

import com.lorbedor.data.cache.source.chat.IChatDataSource;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.domain.viewdata.message.MessageViewData;
import com.lorbedor.presentation.ui.message.presenter.IMessageKCPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MessageModule_ProvideMessageKCPresenterFactory implements Factory<IMessageKCPresenter> {
    private final MessageModule module;
    private final Provider<MessageViewData> messageViewDataProvider;
    private final Provider<IChatDataSource> chatDataSourceDbProvider;
    private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

    public MessageModule_ProvideMessageKCPresenterFactory(MessageModule module, Provider<MessageViewData> messageViewDataProvider, Provider<IChatDataSource> chatDataSourceDbProvider, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
        // These asserts are evaluated only when Java assertions are enabled. Otherwise a null
        // provider is stored and fails on the first get.
        assert module != null;
        this.module = module;
        assert messageViewDataProvider != null;
        this.messageViewDataProvider = messageViewDataProvider;
        assert chatDataSourceDbProvider != null;
        this.chatDataSourceDbProvider = chatDataSourceDbProvider;
        assert knowledgeViewDataProvider != null;
        this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    }

    @Override
    public IMessageKCPresenter get() {
        // Java evaluates the arguments left to right, so MessageViewData is fetched first, then
        // IChatDataSource, then KnowledgeViewData.
        IMessageKCPresenter provided = module.provideMessageKCPresenter(messageViewDataProvider.get(), chatDataSourceDbProvider.get(), knowledgeViewDataProvider.get());
        // A null result is rejected immediately with NullPointerException, so a null presenter is
        // never injected.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<IMessageKCPresenter> create(MessageModule module, Provider<MessageViewData> messageViewDataProvider, Provider<IChatDataSource> chatDataSourceDbProvider, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
        return new MessageModule_ProvideMessageKCPresenterFactory(module, messageViewDataProvider, chatDataSourceDbProvider, knowledgeViewDataProvider);
    }
}
