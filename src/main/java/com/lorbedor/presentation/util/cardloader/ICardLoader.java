/*
 * Operations for binding message cards to chat card views, cancelling a view's pending load, and
 * chat teardown.
 */
package com.lorbedor.presentation.util.cardloader;

import com.lorbedor.data.model.local.chat.MsgCard;
import com.lorbedor.presentation.ui.chat.adapter.ChatActivityAdapter;

public interface ICardLoader {
    void displayCard(ChatActivityAdapter.IChatCard iChatCard, MsgCard msgCard);
    void cancelRequest(ChatActivityAdapter.IChatCard iChatCard);
    void onChatViewDestroy();
}
