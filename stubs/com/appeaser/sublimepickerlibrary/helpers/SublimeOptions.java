// Stand-in for SublimePicker (not served here): date picking on Android's own pickers, only the members lorbedor calls.
package com.appeaser.sublimepickerlibrary.helpers;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

/**
 * What a picker shows: which pickers (date, time), which comes first, the starting date and time.
 */
public class SublimeOptions implements Parcelable {
    public static final int ACTIVATE_DATE_PICKER = 0x01;
    public static final int ACTIVATE_TIME_PICKER = 0x02;
    /**
     * This stub has no recurrence picker, so this flag can be set but nothing reads it, unlike
     * SublimePicker, which then shows its repeat options.
     */
    public static final int ACTIVATE_RECURRENCE_PICKER = 0x04;

    /**
     * The picker shown first.
     */
    public enum Picker {
        DATE_PICKER, TIME_PICKER, REPEAT_OPTION_PICKER, INVALID
    }

    private Picker mPickerToShow = Picker.DATE_PICKER;
    private int mDisplayOptions = ACTIVATE_DATE_PICKER;
    private long mDateMillis = -1;
    private int mHourOfDay = -1;
    private int mMinute = -1;
    private boolean mIs24HourView;

    public SublimeOptions() {
    }

    public SublimeOptions setPickerToShow(Picker picker) {
        mPickerToShow = picker;
        return this;
    }

    /**
     * Any flags are kept as given, unlike SublimePicker's own setter, which throws
     * IllegalArgumentException on an invalid combination.
     */
    public SublimeOptions setDisplayOptions(int displayOptions) {
        mDisplayOptions = displayOptions;
        return this;
    }

    public SublimeOptions setDateParams(Calendar calendar) {
        mDateMillis = calendar == null ? -1 : calendar.getTimeInMillis();
        return this;
    }

    public SublimeOptions setTimeParams(int hourOfDay, int minute, boolean is24HourView) {
        mHourOfDay = hourOfDay;
        mMinute = minute;
        mIs24HourView = is24HourView;
        return this;
    }

    public Picker getPickerToShow() {
        return mPickerToShow;
    }

    public boolean isDatePickerActive() {
        return (mDisplayOptions & ACTIVATE_DATE_PICKER) != 0;
    }

    public boolean isTimePickerActive() {
        return (mDisplayOptions & ACTIVATE_TIME_PICKER) != 0;
    }

    /**
     * The starting date and time: the date given (else now), with the time given where set.
     */
    public Calendar getStart() {
        Calendar calendar = Calendar.getInstance();
        if (mDateMillis >= 0) {
            calendar.setTimeInMillis(mDateMillis);
        }
        if (mHourOfDay >= 0) {
            calendar.set(Calendar.HOUR_OF_DAY, mHourOfDay);
        }
        if (mMinute >= 0) {
            calendar.set(Calendar.MINUTE, mMinute);
        }
        return calendar;
    }

    public boolean is24HourView() {
        return mIs24HourView;
    }

    protected SublimeOptions(Parcel in) {
        mPickerToShow = Picker.values()[in.readInt()];
        mDisplayOptions = in.readInt();
        mDateMillis = in.readLong();
        mHourOfDay = in.readInt();
        mMinute = in.readInt();
        mIs24HourView = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mPickerToShow.ordinal());
        dest.writeInt(mDisplayOptions);
        dest.writeLong(mDateMillis);
        dest.writeInt(mHourOfDay);
        dest.writeInt(mMinute);
        dest.writeByte((byte) (mIs24HourView ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SublimeOptions> CREATOR = new Creator<SublimeOptions>() {
        @Override
        public SublimeOptions createFromParcel(Parcel in) {
            return new SublimeOptions(in);
        }

        @Override
        public SublimeOptions[] newArray(int size) {
            return new SublimeOptions[size];
        }
    };
}
