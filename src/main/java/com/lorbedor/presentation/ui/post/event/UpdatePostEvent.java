package com.lorbedor.presentation.ui.post.event;

import com.lorbedor.presentation.ui.post.model.PostFilter;

/**
 * Reload the post feed, with mFilter when it is set.
 */
public class UpdatePostEvent {
    public PostFilter mFilter;

    public UpdatePostEvent(PostFilter filter) {
        mFilter = filter;
    }
}
