package com.lorbedor.presentation.ui.post.event;

/**
 * A tag was picked for the post being written.
 */
public class SelectTagResultEvent {
    public String mTagName;

    public SelectTagResultEvent(String tagName) {
        mTagName = tagName;
    }
}
