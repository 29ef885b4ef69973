/*
 * Inbox list view typed to MessagePost rows; adds no methods.
 */
package com.lorbedor.presentation.ui.message.view;

import com.lorbedor.data.model.local.message.MessagePost;

public interface IMessagePostView extends IMessageBaseView<MessagePost> {
}
