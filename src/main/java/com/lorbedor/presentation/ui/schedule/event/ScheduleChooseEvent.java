package com.lorbedor.presentation.ui.schedule.event;

/**
 * A schedule was chosen in a schedule picker list.
 */
public class ScheduleChooseEvent {
}
