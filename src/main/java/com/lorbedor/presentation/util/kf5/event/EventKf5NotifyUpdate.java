package com.lorbedor.presentation.util.kf5.event;

/**
 * Posted when the new-message marks of customer service have changed.
 */
public class EventKf5NotifyUpdate {
}
