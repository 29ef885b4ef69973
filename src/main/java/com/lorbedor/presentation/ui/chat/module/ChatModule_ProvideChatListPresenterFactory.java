/*
 * Wraps ChatModule.provideChatListPresenter as a Factory. get takes the current ChatViewData from
 * its provider, asks the module for a presenter, and fails if the module returns null.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.chat.presenter.IChatListPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatModule_ProvideChatListPresenterFactory implements Factory<IChatListPresenter> {
    private final ChatModule module;
    private final Provider<ChatViewData> chatViewDataProvider;

    public ChatModule_ProvideChatListPresenterFactory(ChatModule module, Provider<ChatViewData> chatViewDataProvider) {
        // Null arguments are caught here only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert chatViewDataProvider != null;
        this.chatViewDataProvider = chatViewDataProvider;
    }

    @Override
    public IChatListPresenter get() {
        IChatListPresenter provided = module.provideChatListPresenter(chatViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Called by the component, which then wraps the result for scoping.
     */
    public static Factory<IChatListPresenter> create(ChatModule module, Provider<ChatViewData> chatViewDataProvider) {
        return new ChatModule_ProvideChatListPresenterFactory(module, chatViewDataProvider);
    }
}
