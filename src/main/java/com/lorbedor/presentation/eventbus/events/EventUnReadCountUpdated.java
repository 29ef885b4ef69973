package com.lorbedor.presentation.eventbus.events;

import com.lorbedor.data.model.net.passport.UnReadCount;

/**
 * Posted when the unread counts have been fetched again.
 */
public class EventUnReadCountUpdated {
    public final UnReadCount mUnReadCount;

    public EventUnReadCountUpdated(UnReadCount unReadCount) {
        mUnReadCount = unReadCount;
    }
}
