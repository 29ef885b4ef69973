package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;

import java.util.List;

/**
 * A session's history, one page at a time.
 */
public interface IChatHistoryPagerView extends IChatBaseView {
    Session getSession();

    /**
     * Shows the page's messages (oldest first) and where it stands among the pages.
     */
    void renderPage(List<SessionMsgEntity> messages);
}
