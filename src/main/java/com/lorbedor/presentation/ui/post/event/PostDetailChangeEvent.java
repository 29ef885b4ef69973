package com.lorbedor.presentation.ui.post.event;

import com.lorbedor.data.model.net.post.Post;

/**
 * A post was changed (or deleted) on its detail screen.
 */
public class PostDetailChangeEvent {
    public Post mPost;
    public boolean isDelete;

    public PostDetailChangeEvent(Post post, boolean isDelete) {
        mPost = post;
        this.isDelete = isDelete;
    }
}
