package com.lorbedor.presentation.ui.knowledge.event;

import android.text.TextUtils;

/**
 * A web link was saved or edited. fileId is set when the link was stored as a knowledge file;
 * originLinkUrl is set when an existing link was edited.
 */
public class LinkFileEvent {
    public String title;
    public String linkUrl;
    public String originLinkUrl;
    public String fileId;
    public Class mClass;
    public String mId;

    public boolean check(Class clz, String id) {
        return mClass != null && mClass.equals(clz) && TextUtils.equals(mId, id);
    }
}
