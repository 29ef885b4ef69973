package com.lorbedor.presentation.ui.post.event;

/**
 * The post type of the post filter was changed: the filter type sent with the feed (-1 all, -2
 * the posts replied by me) and its name.
 */
public class PostTypeChangeEvent {
    public int mFilterType;
    public String mName;

    public PostTypeChangeEvent(int filterType, String name) {
        mFilterType = filterType;
        mName = name;
    }
}
