/*
 * Inbox list view typed to MessageSchedule rows; adds no methods.
 */
package com.lorbedor.presentation.ui.message.view;

import com.lorbedor.data.model.local.message.MessageSchedule;

public interface IMessageScheduleView extends IMessageBaseView<MessageSchedule> {
}
