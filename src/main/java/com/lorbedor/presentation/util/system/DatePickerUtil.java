/*
 * Static helpers that build material date and time picker dialogs, set clear support, dialog
 * version and optional bounds, and show them with VdsAgent.showDialogFragment on the given
 * FragmentManager. Each picker method wraps the library listener in an anonymous adapter that
 * passes only the picked values on to this class's DateSetListener or OnTimeSetListener and drops
 * the dialog argument. Time pickers take their starting hour and minute from the passed Calendar.
 * Their max or min time is applied only when that bound falls on the same day, which isSameDay
 * tests. The class holds no fields, so each call builds and shows a new dialog.
 */
package com.lorbedor.presentation.util.system;

import android.app.FragmentManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

public class DatePickerUtil {

    /**
     * Opens a date dialog preset to calendar with no date bounds. isEnableClear goes straight to
     * enableClear, and the clear listener is attached in both cases.
     */
    public static void datePicker(FragmentManager fragmentManager, Calendar calendar, boolean isEnableClear, final DateSetListener callBack) {
        final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int month, int day) {
                callBack.onDateSet(year, month, day);
            }
        }, calendar);
        datePickerDialog.enableClear(isEnableClear);
        datePickerDialog.setOnClearListener(new DatePickerDialog.OnClearListener() {
            @Override
            public void onClear() {
                callBack.onClear();
            }
        });
        // Every date picker in this class uses this same fragment tag.
        VdsAgent.showDialogFragment( datePickerDialog,fragmentManager, "Datepickerdialog");
    }

    /**
     * Same as the overload above, plus an upper limit of maxDate. A null maxDate leaves the range
     * open, so callers can pass null instead of choosing the shorter overload.
     */
    public static void datePicker(FragmentManager fragmentManager, Calendar calendar, Calendar maxDate, boolean isEnableClear, final DateSetListener callBack) {
        final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int month, int day) {
                callBack.onDateSet(year, month, day);
            }
        }, calendar);
        datePickerDialog.enableClear(isEnableClear);
        datePickerDialog.setOnClearListener(new DatePickerDialog.OnClearListener() {
            @Override
            public void onClear() {
                callBack.onClear();
            }
        });
        if(maxDate != null)
            datePickerDialog.setMaxDate(maxDate);
        VdsAgent.showDialogFragment( datePickerDialog,fragmentManager, "Datepickerdialog");
    }

    /**
     * Date dialog in which minCalendar, when not null, becomes the earliest day that can be
     * picked. Unlike the two datePicker overloads, it also switches the dialog to VERSION_2.
     */
    public static void endDatePicker(FragmentManager fragmentManager, Calendar minCalendar, Calendar calendar, boolean isEnableClear, final DateSetListener callBack) {
        final DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
                callBack.onDateSet(year, month, day);
            }
        }, calendar);
        datePickerDialog.setVersion(DatePickerDialog.Version.VERSION_2);
        if (minCalendar != null) {
            datePickerDialog.setMinDate(minCalendar);
        }
        datePickerDialog.enableClear(isEnableClear);
        datePickerDialog.setOnClearListener(new DatePickerDialog.OnClearListener() {
            @Override
            public void onClear() {
                callBack.onClear();
            }
        });
        VdsAgent.showDialogFragment( datePickerDialog,fragmentManager, "Datepickerdialog");
    }

    /**
     * Time dialog that starts at calendar's HOUR_OF_DAY and MINUTE. The seconds in calendar are
     * not used as a start value, and isEnableSeconds only decides whether a seconds field is
     * offered. No bounds are set.
     */
    public static void timePicker(FragmentManager fragmentManager, Calendar calendar, boolean is24Hour, boolean isEnableSeconds, OnTimeSetListener callBack) {
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
                callBack.onTimeSet(hourOfDay, minute, second);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), is24Hour);
        timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_2);
        timePickerDialog.enableSeconds(isEnableSeconds);
        VdsAgent.showDialogFragment( timePickerDialog,fragmentManager, "TimePickerDialog");
    }

    /**
     * The previous overload plus isEnableMinute, which is passed to enableMinutes. The rest of the
     * setup is the same.
     */
    public static void timePicker(FragmentManager fragmentManager, Calendar calendar, boolean is24Hour, boolean isEnableSeconds, boolean isEnableMinute, OnTimeSetListener callBack) {
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog timePickerDialog, int hour, int minute, int second) {
                callBack.onTimeSet(hour, minute, second);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), is24Hour);
        timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_2);
        timePickerDialog.enableSeconds(isEnableSeconds);
        timePickerDialog.enableMinutes(isEnableMinute);
        VdsAgent.showDialogFragment( timePickerDialog,fragmentManager, "TimePickerDialog");
    }

    /**
     * Like the previous overload, with an upper bound taken from maxCalendar's hour, minute and
     * second. The bound is applied only when maxCalendar is on the same calendar day as calendar.
     * Example: calendar on some day at 09:00 and maxCalendar that day at 18:30:15 gives
     * setMaxTime(18, 30, 15). If maxCalendar is on the next day, no limit is set.
     */
    public static void timePicker(FragmentManager fragmentManager, Calendar calendar, Calendar maxCalendar, boolean is24Hour, boolean isEnableSeconds, boolean isEnableMinute, OnTimeSetListener callBack) {
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog timePickerDialog, int hour, int minute, int second) {
                callBack.onTimeSet(hour, minute, second);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), is24Hour);
        timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_2);
        timePickerDialog.enableSeconds(isEnableSeconds);
        timePickerDialog.enableMinutes(isEnableMinute);
        if (maxCalendar != null && isSameDay(maxCalendar, calendar))
            timePickerDialog.setMaxTime(maxCalendar.get(Calendar.HOUR_OF_DAY), maxCalendar.get(Calendar.MINUTE), maxCalendar.get(Calendar.SECOND));
        VdsAgent.showDialogFragment( timePickerDialog,fragmentManager, "TimePickerDialog");
    }

    /**
     * True when both calendars report the same YEAR, MONTH and DAY_OF_MONTH, with each field read
     * in its own calendar's time zone. Hours and smaller fields are ignored. Both arguments must
     * be non-null.
     */
    public static boolean isSameDay(Calendar time1, Calendar time2) {
        return time1.get(Calendar.YEAR) == time2.get(Calendar.YEAR)
                && time1.get(Calendar.MONTH) == time2.get(Calendar.MONTH)
                && time1.get(Calendar.DAY_OF_MONTH) == time2.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * End-time dialog. minCalendar's hour, minute and second become the minimum only when it falls
     * on the same day as calendar, so a start on an earlier day puts no lower limit on the time.
     * Example: a start today at 14:05:00 with calendar also today gives setMinTime(14, 5, 0).
     */
    public static void endTimePicker(FragmentManager fragmentManager, Calendar minCalendar, Calendar calendar, boolean is24Hour, boolean isEnableSeconds, OnTimeSetListener callBack) {
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog timePickerDialog, int hourOfDay, int minute, int second) {
                callBack.onTimeSet(hourOfDay, minute, second);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), is24Hour);
        timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_2);
        if (minCalendar != null) {
            if (isSameDay(minCalendar, calendar))
                timePickerDialog.setMinTime(minCalendar.get(Calendar.HOUR_OF_DAY), minCalendar.get(Calendar.MINUTE), minCalendar.get(Calendar.SECOND));
        }
        timePickerDialog.enableSeconds(isEnableSeconds);
        VdsAgent.showDialogFragment( timePickerDialog,fragmentManager, "TimePickerDialog");
    }

    /**
     * Same as the previous endTimePicker, with isEnableMinute also passed to enableMinutes.
     */
    public static void endTimePicker(FragmentManager fragmentManager, Calendar minCalendar, Calendar calendar, boolean is24Hour, boolean isEnableSeconds, boolean isEnableMinute, OnTimeSetListener callBack) {
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePickerDialog timePickerDialog, int hourOfDay, int minute, int second) {
                callBack.onTimeSet(hourOfDay, minute, second);
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), is24Hour);
        timePickerDialog.setVersion(TimePickerDialog.Version.VERSION_2);
        if (minCalendar != null) {
            if (isSameDay(minCalendar, calendar))
                timePickerDialog.setMinTime(minCalendar.get(Calendar.HOUR_OF_DAY), minCalendar.get(Calendar.MINUTE), minCalendar.get(Calendar.SECOND));
        }
        timePickerDialog.enableSeconds(isEnableSeconds);
        timePickerDialog.enableMinutes(isEnableMinute);
        VdsAgent.showDialogFragment( timePickerDialog,fragmentManager, "TimePickerDialog");
    }

    /**
     * Receives the picked year, month and day as the dialog reports them, or onClear when the
     * dialog's clear action is used.
     */
    public interface DateSetListener {

        void onDateSet(int year, int month, int day);

        void onClear();

    }

    /**
     * Receives the hour of day, minute and second chosen in a time dialog.
     */
    public interface OnTimeSetListener {

        void onTimeSet(int hour, int minute, int second);

    }

}
