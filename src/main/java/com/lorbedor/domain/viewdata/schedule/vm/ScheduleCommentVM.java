/*
 * Presents a ScheduleComment through the IReply interface so that reply views built on IReply can
 * show it. Each getter reads one field of the wrapped comment directly, with no copying and no
 * defaults.
 */
package com.lorbedor.domain.viewdata.schedule.vm;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.data.model.net.schedule.ScheduleComment;
import com.lorbedor.domain.viewdata.base.BaseListItem;
import com.lorbedor.domain.viewdata.base.vm.IReply;

import java.util.List;

/**
 * A comment in a schedule's discussion.
 */
public class ScheduleCommentVM extends BaseListItem<ScheduleComment> implements IReply {

    @Override
    public String getId() {
        // Requires data to be set. None of these getters checks getData for null, so a row without
        // data throws a NullPointerException on first access.
        ScheduleComment scheduleComment = getData();
        return scheduleComment.comment_id;
    }

    @Override
    public Contact getUser() {
        ScheduleComment scheduleComment = getData();
        // Returns the comment's author; getUserReplyTo returns the user being answered instead.
        return scheduleComment.create_user;
    }

    @Override
    public String getCreateTime() {
        ScheduleComment scheduleComment = getData();
        return scheduleComment.create_time;
    }

    @Override
    public String getContent() {
        ScheduleComment scheduleComment = getData();
        return scheduleComment.message;
    }

    @Override
    public Contact getUserReplyTo() {
        ScheduleComment scheduleComment = getData();
        return scheduleComment.reply_user;
    }

    @Override
    public String getSource() {
        ScheduleComment scheduleComment = getData();
        return scheduleComment.source;
    }

    @Override
    public List<PostAttachment> getPicList() {
        ScheduleComment scheduleComment = getData();
        // The lists are returned as held, with no copy, so changes a caller makes show up in the
        // wrapped comment.
        return scheduleComment.pics;
    }

    @Override
    public List<PostAttachment> getDocumentList() {
        ScheduleComment scheduleComment = getData();
        return scheduleComment.docs;
    }

    @Override
    public List<PostAttachmentFolder> getFolderList() {
        ScheduleComment scheduleComment = getData();
        return scheduleComment.folders;
    }

    @Override
    public UpLoadLocation getLocation() {
        ScheduleComment scheduleComment = getData();
        return scheduleComment.location;
    }
}
