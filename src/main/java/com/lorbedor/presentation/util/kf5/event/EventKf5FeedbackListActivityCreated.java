package com.lorbedor.presentation.util.kf5.event;

/**
 * Posted when the feedback list screen opens.
 */
public class EventKf5FeedbackListActivityCreated {
}
