/*
 * Pairs a connected flag with a Throwable, both public fields set once by the constructor.
 */
package com.lorbedor.presentation.ui.chat.event;

public class EventChatConnectionChanged {
    public boolean mIsConnected;
    public Throwable mException;

    public EventChatConnectionChanged(boolean isConnected, Throwable exception) {
        mIsConnected = isConnected;
        mException = exception;
    }
}
