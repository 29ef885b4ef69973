package com.lorbedor.presentation.ui.home.event;

/**
 * Posted when the message tab is tapped: the page shown before the tap and the unread count.
 */
public class HomeMessageClickEvent {
    public int mLastPosition;
    public int mNotifyCount;

    public HomeMessageClickEvent(int lastPosition, int notifyCount) {
        mLastPosition = lastPosition;
        mNotifyCount = notifyCount;
    }
}
