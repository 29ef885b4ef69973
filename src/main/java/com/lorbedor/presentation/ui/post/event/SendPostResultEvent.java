package com.lorbedor.presentation.ui.post.event;

import android.text.TextUtils;

import com.lorbedor.data.model.net.post.Post;

/**
 * A post was sent (mPost, or null when not known) for the screen mClass/mSourceId.
 */
public class SendPostResultEvent {
    public Post mPost;
    public Class mClass;
    public String mSourceId;

    public SendPostResultEvent(Post post, Class clz, String sourceId) {
        mPost = post;
        mClass = clz;
        mSourceId = sourceId;
    }

    public boolean check(Class clz, String sourceId) {
        return mClass != null && mClass.equals(clz) && TextUtils.equals(mSourceId, sourceId);
    }
}
