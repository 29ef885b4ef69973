/*
 * Presents a PostReply as an IReply, so reply lists can read a reply's id, author, time, text, the
 * user it answers, source, attachments and location through one common interface. Every getter
 * reads the wrapped reply from getData() and returns one of its fields unchanged.
 */
package com.lorbedor.domain.viewdata.post.vm;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.PostReply;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.domain.viewdata.base.BaseListItem;
import com.lorbedor.domain.viewdata.base.vm.IReply;

import java.util.List;

/**
 * A reply to a post.
 */
public class PostReplyVM extends BaseListItem<PostReply> implements IReply {

    @Override
    public String getId() {
        // getData() must already hold a reply. Each getter dereferences it without a null check,
        // so an item with no data throws NullPointerException.
        PostReply postReply = getData();
        return postReply.replyId;
    }

    @Override
    public Contact getUser() {
        PostReply postReply = getData();
        return postReply.user;
    }

    @Override
    public String getCreateTime() {
        PostReply postReply = getData();
        return postReply.createTime;
    }

    @Override
    public String getContent() {
        PostReply postReply = getData();
        return postReply.content;
    }

    @Override
    public Contact getUserReplyTo() {
        PostReply postReply = getData();
        return postReply.replyUser;
    }

    @Override
    public String getSource() {
        PostReply postReply = getData();
        return postReply.source;
    }

    /**
     * The picture, document and folder lists are the reply's own list objects rather than copies.
     * Changes made through them change the wrapped reply.
     */
    @Override
    public List<PostAttachment> getPicList() {
        PostReply postReply = getData();
        return postReply.pics;
    }

    @Override
    public List<PostAttachment> getDocumentList() {
        PostReply postReply = getData();
        return postReply.docs;
    }

    @Override
    public List<PostAttachmentFolder> getFolderList() {
        PostReply postReply = getData();
        return postReply.folders;
    }

    @Override
    public UpLoadLocation getLocation() {
        PostReply postReply = getData();
        return postReply.location;
    }
}
