package com.lorbedor.presentation.ui.schedule.event;

/**
 * A comment of a schedule was deleted.
 */
public class EventScheduleCommentDelete {
}
