/*
 * Wraps ChatModule.provideDebugInfoPresenter as a Factory. get reads ChatViewData from its
 * provider and asks the module for a presenter, throwing if the module returns null.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.presentation.ui.chat.presenter.IDebugInfoPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatModule_ProvideDebugInfoPresenterFactory implements Factory<IDebugInfoPresenter> {
    private final ChatModule module;
    private final Provider<ChatViewData> chatViewDataProvider;

    public ChatModule_ProvideDebugInfoPresenterFactory(ChatModule module, Provider<ChatViewData> chatViewDataProvider) {
        // The null checks take effect only when assertions are enabled at runtime.
        assert module != null;
        this.module = module;
        assert chatViewDataProvider != null;
        this.chatViewDataProvider = chatViewDataProvider;
    }

    @Override
    public IDebugInfoPresenter get() {
        IDebugInfoPresenter provided = module.provideDebugInfoPresenter(chatViewDataProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Used by the component, which adds scoping around the returned factory.
     */
    public static Factory<IDebugInfoPresenter> create(ChatModule module, Provider<ChatViewData> chatViewDataProvider) {
        return new ChatModule_ProvideDebugInfoPresenterFactory(module, chatViewDataProvider);
    }
}
