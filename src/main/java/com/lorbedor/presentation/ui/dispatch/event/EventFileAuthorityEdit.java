/*
 * Carries a node's new link visibility with a class and id that receivers match through check.
 */
package com.lorbedor.presentation.ui.dispatch.event;

import android.text.TextUtils;

/**
 * The link visibility of a node was changed to nodeShareType.
 */
public class EventFileAuthorityEdit {
    public int nodeShareType;
    public Class mClass;
    public String mId;

    public EventFileAuthorityEdit(int nodeShareType, Class clz, String id) {
        this.nodeShareType = nodeShareType;
        mClass = clz;
        mId = id;
    }

    /**
     * A null class never matches; two null ids do.
     */
    public boolean check(Class clz, String id) {
        return mClass != null && mClass.equals(clz) && TextUtils.equals(mId, id);
    }
}
