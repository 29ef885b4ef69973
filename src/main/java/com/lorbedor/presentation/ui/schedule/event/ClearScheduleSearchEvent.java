package com.lorbedor.presentation.ui.schedule.event;

/**
 * The schedule search was cleared.
 */
public class ClearScheduleSearchEvent {
}
