/*
 * Callbacks a chat container screen gets for group notice changes, group renames, group messages
 * and share success, each receiving the event object unchanged.
 */
package com.lorbedor.presentation.ui.chat.view;

import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.chat.event.EventGroupMessageReceived;
import com.lorbedor.presentation.ui.chat.event.EventGroupNoticeChanged;
import com.lorbedor.presentation.ui.chat.event.EventGroupRenamed;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;

public interface IChatContainerView extends IBaseView {
    void onEventGroupNoticeChanged(EventGroupNoticeChanged event);

    void onShareSuccess(ShareSuccessEvent event);

    void onEventGroupRenamed(EventGroupRenamed event);

    void onEventGroupMessageReceived(EventGroupMessageReceived event);
}
