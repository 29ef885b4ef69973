/*
 * Adapts a wrapped ProjectComment to IReply, so shared reply-list code can show project comments
 * the same way as task comments. Every getter calls getData and returns one model field as it
 * stands, with no copying, defaulting or caching, so a null field comes back null. Unlike
 * TaskTagVM, no getter checks for a missing model, so the model must be set before any getter
 * runs, as VMUtil.toVM does through setData.
 */
package com.lorbedor.domain.viewdata.task.vm;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.data.model.net.task.ProjectComment;
import com.lorbedor.domain.viewdata.base.BaseListItem;
import com.lorbedor.domain.viewdata.base.vm.IReply;

import java.util.List;

/**
 * A comment in a project's discussion.
 */
public class ProjectCommentVM extends BaseListItem<ProjectComment> implements IReply {

    /**
     * The reply id is the model's comment_id, while TaskCommentVM answers the same method with
     * topic_id.
     */
    @Override
    public String getId() {
        ProjectComment projectComment = getData();
        return projectComment.comment_id;
    }

    @Override
    public Contact getUser() {
        ProjectComment projectComment = getData();
        return projectComment.create_user;
    }

    @Override
    public String getCreateTime() {
        ProjectComment projectComment = getData();
        return projectComment.create_time;
    }

    @Override
    public String getContent() {
        ProjectComment projectComment = getData();
        return projectComment.message;
    }

    @Override
    public Contact getUserReplyTo() {
        ProjectComment projectComment = getData();
        return projectComment.reply_user;
    }

    @Override
    public String getSource() {
        ProjectComment projectComment = getData();
        return projectComment.source;
    }

    /**
     * Pictures and documents share the PostAttachment type but come from separate model lists,
     * pics and docs.
     */
    @Override
    public List<PostAttachment> getPicList() {
        ProjectComment projectComment = getData();
        return projectComment.pics;
    }

    @Override
    public List<PostAttachment> getDocumentList() {
        ProjectComment projectComment = getData();
        return projectComment.docs;
    }

    @Override
    public List<PostAttachmentFolder> getFolderList() {
        ProjectComment projectComment = getData();
        return projectComment.folders;
    }

    @Override
    public UpLoadLocation getLocation() {
        ProjectComment projectComment = getData();
        return projectComment.location;
    }
}
