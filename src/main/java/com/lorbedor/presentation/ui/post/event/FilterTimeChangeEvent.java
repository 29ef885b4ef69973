package com.lorbedor.presentation.ui.post.event;

import java.util.Calendar;

/**
 * The time range of the post filter was changed (null ends: open).
 */
public class FilterTimeChangeEvent {
    public Calendar mStartDate;
    public Calendar mEndDate;

    public FilterTimeChangeEvent(Calendar startDate, Calendar endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
    }
}
