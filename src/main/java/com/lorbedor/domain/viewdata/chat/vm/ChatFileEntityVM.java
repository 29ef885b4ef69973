/*
 * Selectable list row for one ChatFileEntity, with BaseListItem's type 0.
 */
package com.lorbedor.domain.viewdata.chat.vm;

import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.domain.viewdata.base.BaseListItem;

public class ChatFileEntityVM extends BaseListItem<ChatFileEntity> {
}
