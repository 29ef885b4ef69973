/*
 * Carries a picked Session list tagged with a class and a source id. check matches both tags, so a
 * receiver can tell whether the list is meant for it.
 */
package com.lorbedor.presentation.ui.chat.event;

import android.text.TextUtils;
import com.lorbedor.data.model.local.chat.Session;
import java.util.ArrayList;

public class EventChatSelectResult {
    public Class mClass;
    public String mSourceId;
    public ArrayList<Session> mSessionList;

    public EventChatSelectResult(Class clazz, String sourceId, ArrayList<Session> sessionList) {
        mClass = clazz;
        mSourceId = sourceId;
        mSessionList = sessionList;
    }

    /**
     * The class is compared by identity and the ids with TextUtils.equals, so two null ids match.
     * For example, (X, null) matches a result built with X and null.
     */
    public boolean check(Class clazz, String sourceId) {
        return mClass == clazz && TextUtils.equals(mSourceId, sourceId);
    }
}
