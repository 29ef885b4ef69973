package com.lorbedor.presentation.eventbus.events;

/**
 * Posted when the app goes to the background or comes back to the foreground.
 */
public class EventAppForeBackgroundChanged {
    public final boolean mIsRunningBackground;

    public EventAppForeBackgroundChanged(boolean isRunningBackground) {
        mIsRunningBackground = isRunningBackground;
    }
}
