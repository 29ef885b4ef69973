package com.lorbedor.presentation.eventbus.events;

/**
 * Posted when the onboarding status has been fetched again.
 */
public class OnBoardStatusUpdateEvent {
}
