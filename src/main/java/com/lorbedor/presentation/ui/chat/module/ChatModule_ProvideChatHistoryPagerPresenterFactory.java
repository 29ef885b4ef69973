/*
 * Adapts ChatModule.provideChatHistoryPagerPresenter to a Factory. It keeps the module and two
 * view-data providers, and each get pulls a value from both providers and asks the module for a
 * new presenter. The component wraps this factory in a ScopedProvider, which is what limits it to
 * one presenter.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryPagerPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ChatModule_ProvideChatHistoryPagerPresenterFactory implements Factory<IChatHistoryPagerPresenter> {
    private final ChatModule module;
    private final Provider<ChatViewData> chatViewDataProvider;
    private final Provider<KnowledgeViewData> knowledgeViewDataProvider;

    public ChatModule_ProvideChatHistoryPagerPresenterFactory(ChatModule module, Provider<ChatViewData> chatViewDataProvider, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
        // Asserts run only with assertions enabled; otherwise a null argument surfaces later as a
        // NullPointerException in get.
        assert module != null;
        this.module = module;
        assert chatViewDataProvider != null;
        this.chatViewDataProvider = chatViewDataProvider;
        assert knowledgeViewDataProvider != null;
        this.knowledgeViewDataProvider = knowledgeViewDataProvider;
    }

    @Override
    public IChatHistoryPagerPresenter get() {
        IChatHistoryPagerPresenter provided = module.provideChatHistoryPagerPresenter(chatViewDataProvider.get(), knowledgeViewDataProvider.get());
        // Turns a null presenter from the module into an immediate failure instead of a null
        // injected field.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static shorthand for the constructor, used by the component when wiring.
     */
    public static Factory<IChatHistoryPagerPresenter> create(ChatModule module, Provider<ChatViewData> chatViewDataProvider, Provider<KnowledgeViewData> knowledgeViewDataProvider) {
        return new ChatModule_ProvideChatHistoryPagerPresenterFactory(module, chatViewDataProvider, knowledgeViewDataProvider);
    }
}
