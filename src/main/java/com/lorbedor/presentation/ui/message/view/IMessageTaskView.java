/*
 * Inbox list view typed to MessageTask rows; adds no methods.
 */
package com.lorbedor.presentation.ui.message.view;

import com.lorbedor.data.model.local.message.MessageTask;

public interface IMessageTaskView extends IMessageBaseView<MessageTask> {
}
