package com.lorbedor.presentation.ui.knowledge.event;

/**
 * The number of transfers in progress.
 */
public class NotifyBadgeEvent {
    public int count;
}
