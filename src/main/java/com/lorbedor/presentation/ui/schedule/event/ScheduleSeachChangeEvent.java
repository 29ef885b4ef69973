package com.lorbedor.presentation.ui.schedule.event;

/**
 * The schedule search keyword changed.
 */
public class ScheduleSeachChangeEvent {
}
