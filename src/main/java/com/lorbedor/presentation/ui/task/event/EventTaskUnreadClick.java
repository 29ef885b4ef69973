/*
 * Stores one final int count, fixed at construction time.
 */
package com.lorbedor.presentation.ui.task.event;

public class EventTaskUnreadClick {

    public final int mDownCount;

    public EventTaskUnreadClick(int downCount) {
        mDownCount = downCount;
    }
}
