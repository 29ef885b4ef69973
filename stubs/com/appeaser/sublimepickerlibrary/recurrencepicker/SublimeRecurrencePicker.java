// Stand-in for SublimePicker (not served here): date picking on Android's own pickers, only the members lorbedor calls.
package com.appeaser.sublimepickerlibrary.recurrencepicker;

public class SublimeRecurrencePicker {
    private SublimeRecurrencePicker() {
    }

    /**
     * How a picked date repeats.
     */
    public enum RecurrenceOption {
        DOES_NOT_REPEAT, DAILY, WEEKLY, MONTHLY, YEARLY, CUSTOM
    }
}
