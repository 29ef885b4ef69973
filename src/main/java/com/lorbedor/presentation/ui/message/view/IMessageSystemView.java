/*
 * Inbox list view typed to MessageSystem rows; adds no methods.
 */
package com.lorbedor.presentation.ui.message.view;

import com.lorbedor.data.model.local.message.MessageSystem;

public interface IMessageSystemView extends IMessageBaseView<MessageSystem> {
}
