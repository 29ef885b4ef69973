/*
 * Lets each listening screen tell whether a sent reply is meant for it.
 */
package com.lorbedor.presentation.ui.post.event;

import android.text.TextUtils;

/**
 * A reply was sent for the screen mClass/mSourceId.
 */
public class PostReplyResultEvent {
    public Class mClass;
    public String mSourceId;

    public PostReplyResultEvent(Class clz, String sourceId) {
        mClass = clz;
        mSourceId = sourceId;
    }

    /**
     * Needs equal classes and ids equal by TextUtils.equals, so two null ids match, but a null
     * mClass never matches anything.
     */
    public boolean check(Class clz, String sourceId) {
        return mClass != null && mClass.equals(clz) && TextUtils.equals(mSourceId, sourceId);
    }
}
