/*
 * Holds the outcome of a finished share in three public, mutable fields that the constructor sets
 * straight from its arguments with no checks, so the jump id and session may be null.
 */
package com.lorbedor.presentation.ui.share.event;

import com.lorbedor.data.model.local.chat.Session;

public class ShareSuccessEvent {
    /**
     * 0 post, 1 task, 2 chat, 3 and 4 other shares.
     */
    public int mType;
    public String mJumpId;
    public Session mSession;

    public ShareSuccessEvent(int type, String jumpId, Session session) {
        mType = type;
        mJumpId = jumpId;
        mSession = session;
    }
}
