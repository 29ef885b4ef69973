/*
 * Declares how each chat presenter is built from view data. Three presenters take only
 * ChatViewData and two also take KnowledgeViewData. Each method simply constructs its presenter,
 * and the component wraps the results so one presenter of each kind is kept per component
 * instance.
 */
package com.lorbedor.presentation.ui.chat.module;

import com.lorbedor.data.scope.PerActivity;
import com.lorbedor.domain.viewdata.chat.ChatViewData;
import com.lorbedor.domain.viewdata.knowledge.KnowledgeViewData;
import com.lorbedor.presentation.ui.chat.presenter.ChatListPresenter;
import com.lorbedor.presentation.ui.chat.presenter.ChatPresenter;
import com.lorbedor.presentation.ui.chat.presenter.ChatSelectPresenter;
import com.lorbedor.presentation.ui.chat.presenter.DebugInfoPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatListPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatSelectPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IDebugInfoPresenter;

import com.lorbedor.presentation.ui.chat.presenter.ChatHistoryPagerPresenter;
import com.lorbedor.presentation.ui.chat.presenter.IChatHistoryPagerPresenter;
import dagger.Provides;

/**
 * Presenters of the chat screens.
 */
@dagger.Module
public class ChatModule {
    /**
     * Returns a new presenter on every call; reuse comes only from the scoped wrapper, so calling
     * this method directly bypasses it.
     */
    @PerActivity
    @Provides
    IChatListPresenter provideChatListPresenter(ChatViewData chatViewData) {
        return new ChatListPresenter<>(chatViewData);
    }

    @PerActivity
    @Provides
    IChatSelectPresenter provideChatSelectPresenter(ChatViewData chatViewData) {
        return new ChatSelectPresenter(chatViewData);
    }

    @PerActivity
    @Provides
    IDebugInfoPresenter provideDebugInfoPresenter(ChatViewData chatViewData) {
        return new DebugInfoPresenter(chatViewData);
    }

    /**
     * Parameter order matches the history pager factory, which passes chat view data first and
     * knowledge view data second.
     */
    @PerActivity
    @Provides
    IChatHistoryPagerPresenter provideChatHistoryPagerPresenter(ChatViewData chatViewData, KnowledgeViewData knowledgeViewData) {
        return new ChatHistoryPagerPresenter(chatViewData, knowledgeViewData);
    }

    /**
     * Takes the same two inputs as the history pager presenter; within one component both receive
     * the same view data objects.
     */
    @PerActivity
    @Provides
    IChatPresenter provideChatPresenter(ChatViewData chatViewData, KnowledgeViewData knowledgeViewData) {
        return new ChatPresenter<>(chatViewData, knowledgeViewData);
    }
}
