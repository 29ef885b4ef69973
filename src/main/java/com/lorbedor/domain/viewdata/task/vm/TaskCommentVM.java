/*
 * Adapts a wrapped TaskComment to IReply so reply-list code can treat task comments and project
 * comments alike. Each getter reads one model field through getData and returns it unchanged, so
 * nulls pass through. No getter guards against a missing model, so setData must come first, as
 * VMUtil.toVM arranges.
 */
package com.lorbedor.domain.viewdata.task.vm;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.TaskComment;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.base.BaseListItem;
import com.lorbedor.domain.viewdata.base.vm.IReply;

import java.util.List;

/**
 * A comment (topic) on a task.
 */
public class TaskCommentVM extends BaseListItem<TaskComment> implements IReply {

    /**
     * A task comment is identified by its topic_id; ProjectCommentVM uses comment_id for the same
     * method.
     */
    @Override
    public String getId() {
        TaskComment taskComment = getData();
        return taskComment.topic_id;
    }

    @Override
    public Contact getUser() {
        TaskComment taskComment = getData();
        return taskComment.create_user;
    }

    @Override
    public String getCreateTime() {
        TaskComment taskComment = getData();
        return taskComment.create_time;
    }

    @Override
    public String getContent() {
        TaskComment taskComment = getData();
        return taskComment.message;
    }

    @Override
    public Contact getUserReplyTo() {
        TaskComment taskComment = getData();
        return taskComment.reply_user;
    }

    @Override
    public String getSource() {
        TaskComment taskComment = getData();
        return taskComment.source;
    }

    /**
     * Pictures and documents are separate model lists, pics and docs, though both hold
     * PostAttachment.
     */
    @Override
    public List<PostAttachment> getPicList() {
        TaskComment taskComment = getData();
        return taskComment.pics;
    }

    @Override
    public List<PostAttachment> getDocumentList() {
        TaskComment taskComment = getData();
        return taskComment.docs;
    }

    @Override
    public List<PostAttachmentFolder> getFolderList() {
        TaskComment taskComment = getData();
        return taskComment.folders;
    }

    @Override
    public UpLoadLocation getLocation() {
        TaskComment taskComment = getData();
        return taskComment.location;
    }
}
