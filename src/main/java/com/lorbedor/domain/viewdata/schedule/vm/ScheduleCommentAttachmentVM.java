/*
 * Wraps a ScheduleCommentAttachment as a list row that adds nothing beyond BaseListItem.
 */
package com.lorbedor.domain.viewdata.schedule.vm;

import com.lorbedor.data.model.net.schedule.ScheduleCommentAttachment;
import com.lorbedor.domain.viewdata.base.BaseListItem;

public class ScheduleCommentAttachmentVM extends BaseListItem<ScheduleCommentAttachment> {
}
