package com.lorbedor.presentation.ui.chat.presenter;

import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.IPresenter;

import rx.Observable;

/**
 * Shared by the chat screens: knowledge files shown in messages and voice playback.
 */
public interface IChatBasePresenter extends IPresenter {
    Observable<Node> getNode(String nodeId);

    void playAudio(SessionMsgEntity entity);
}
