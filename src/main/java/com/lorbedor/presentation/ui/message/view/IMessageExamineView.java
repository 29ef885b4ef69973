/*
 * Inbox list view typed to MessageExamine rows; adds no methods.
 */
package com.lorbedor.presentation.ui.message.view;

import com.lorbedor.data.model.local.message.MessageExamine;

public interface IMessageExamineView extends IMessageBaseView<MessageExamine> {
}
