package com.lorbedor.domain.viewdata.base.vm;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.post.UpLoadLocation;

import java.util.List;

/**
 * A reply or comment as the reply rows show it: author, text, the user it answers, source,
 * attachments and location.
 */
public interface IReply {

    String getId();

    Contact getUser();

    /**
     * In the server's date format.
     */
    String getCreateTime();

    String getContent();

    /**
     * The user this reply answers, or null for a plain comment.
     */
    Contact getUserReplyTo();

    /**
     * The client it was sent from, or null.
     */
    String getSource();

    List<PostAttachment> getPicList();

    List<PostAttachment> getDocumentList();

    List<PostAttachmentFolder> getFolderList();

    UpLoadLocation getLocation();
}
