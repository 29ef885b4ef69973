/*
 * Wraps ChatModule.provideChatSelectPresenter as a Factory. get pulls ChatViewData from its
 * provider, passes it to the module for a new presenter, and rejects a null result.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.chat.presenter.IChatSelectPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatModule_ProvideChatSelectPresenterFactory implements Factory<IChatSelectPresenter> {
    private final ChatModule module;
    private final Provider<ChatViewData> chatViewDataProvider;

    public ChatModule_ProvideChatSelectPresenterFactory(ChatModule module, Provider<ChatViewData> chatViewDataProvider) {
        // These asserts check the inputs only when assertions are enabled.
        assert module != null;
        this.module = module;
        assert chatViewDataProvider != null;
        this.chatViewDataProvider = chatViewDataProvider;
    }

    @Override
    public IChatSelectPresenter get() {
        IChatSelectPresenter provided = module.provideChatSelectPresenter(chatViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static shorthand for the constructor, called while the component wires its providers.
     */
    public static Factory<IChatSelectPresenter> create(ChatModule module, Provider<ChatViewData> chatViewDataProvider) {
        return new ChatModule_ProvideChatSelectPresenterFactory(module, chatViewDataProvider);
    }
}
