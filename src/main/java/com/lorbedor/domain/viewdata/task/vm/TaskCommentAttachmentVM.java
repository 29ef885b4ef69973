/*
 * Exposes a wrapped TaskCommentAttachment's author, time, text and attachment lists through
 * getters that each read one model field as it stands. It does not implement IReply, so unlike
 * TaskCommentVM it has no id, reply target, source or location. The model must be set before any
 * getter runs, since none of them checks for null.
 */
package com.lorbedor.domain.viewdata.task.vm;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskCommentAttachment;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.domain.viewdata.base.BaseListItem;

import java.util.List;

/**
 * The attachments of one task comment, with its author and text.
 */
public class TaskCommentAttachmentVM extends BaseListItem<TaskCommentAttachment> {

    public Contact getUser() {
        TaskCommentAttachment attachment = getData();
        return attachment.create_user;
    }

    public String getCreateTime() {
        TaskCommentAttachment attachment = getData();
        return attachment.create_time;
    }

    public String getContent() {
        TaskCommentAttachment attachment = getData();
        return attachment.message;
    }

    public List<PostAttachment> getPicList() {
        TaskCommentAttachment attachment = getData();
        return attachment.pics;
    }

    public List<PostAttachment> getDocumentList() {
        TaskCommentAttachment attachment = getData();
        return attachment.docs;
    }

    public List<PostAttachmentFolder> getFolderList() {
        TaskCommentAttachment attachment = getData();
        return attachment.folders;
    }
}
