// Stand-in for SublimePicker (not served here): date picking on Android's own pickers, only the members lorbedor calls.
package com.appeaser.sublimepickerlibrary.datepicker;

import java.util.Calendar;

/**
 * The day (or first day of a range) the user picked.
 */
public class SelectedDate {
    private final Calendar mStartDate;

    public SelectedDate(Calendar startDate) {
        mStartDate = startDate;
    }

    public Calendar getStartDate() {
        return mStartDate;
    }
}
