package com.lorbedor.presentation.ui.schedule.event;

/**
 * A place was chosen for a schedule.
 */
public class ScheduleLocationSelectEvent {
}
