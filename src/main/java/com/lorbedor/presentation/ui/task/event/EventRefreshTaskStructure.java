/*
 * Carries a single final Throwable; nothing prevents it from being null.
 */
package com.lorbedor.presentation.ui.task.event;

public class EventRefreshTaskStructure {

    public final Throwable mThrowable;

    public EventRefreshTaskStructure(Throwable throwable) {
        mThrowable = throwable;
    }
}
