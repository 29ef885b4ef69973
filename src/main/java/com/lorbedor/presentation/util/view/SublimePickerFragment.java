/*
 * A dialog fragment that builds its layout in code: a scrollable column holding a date picker, a
 * time picker or both, followed by a row with cancel and confirm buttons. The SublimeOptions in
 * the arguments set the starting date and time, the 24-hour mode, which pickers appear and which
 * one comes first. Confirming passes the picked calendar, hour and minute to the Callback, with no
 * recurrence. Cancelling, by the button or by backing out, reports onCancelled. Neither reaches
 * the caller unless setCallback was called before the event.
 */
package com.lorbedor.presentation.util.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.lorbedor.R;

import java.util.Calendar;

/**
 * A dialog for picking a date and/or a time, as set by the SublimeOptions passed in the
 * arguments under "SUBLIME_OPTIONS".
 */
public class SublimePickerFragment extends DialogFragment {
    public static final String TAG = "SublimePickerFragment";
    private static final String KEY_OPTIONS = "SUBLIME_OPTIONS";

    private Callback mCallback;

    /**
     * Told the user's choice, or that the dialog was cancelled.
     */
    public interface Callback {
        void onCancelled();

        void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute,
                                     SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Runs for a back press or a touch outside the dialog, not for dismiss().
        super.onCancel(dialog);
        if (mCallback != null) {
            mCallback.onCancelled();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Missing arguments or a missing entry fall back to default options instead of failing.
        SublimeOptions options = getArguments() == null ? null : (SublimeOptions) getArguments().getParcelable(KEY_OPTIONS);
        if (options == null) {
            options = new SublimeOptions();
        }
        // This calendar seeds both pickers; the month passes through zero-based, which is what
        // DatePicker expects.
        Calendar start = options.getStart();
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        final DatePicker datePicker = new DatePicker(getContext());
        datePicker.init(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH), null);
        final TimePicker timePicker = new TimePicker(getContext());
        timePicker.setIs24HourView(options.is24HourView());
        timePicker.setCurrentHour(start.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(start.get(Calendar.MINUTE));
        // The date picker shows when asked for, and also when the time picker is inactive, so the
        // dialog never has an empty picker area.
        final boolean showDate = options.isDatePickerActive() || !options.isTimePickerActive();
        final boolean showTime = options.isTimePickerActive();

        LinearLayout pickers = new LinearLayout(getContext());
        pickers.setOrientation(LinearLayout.VERTICAL);
        // This only sets the order: with time first, the time picker is added above the date
        // picker; otherwise it goes below.
        boolean timeFirst = options.getPickerToShow() == SublimeOptions.Picker.TIME_PICKER;
        if (showTime && timeFirst) {
            pickers.addView(timePicker);
        }
        if (showDate) {
            pickers.addView(datePicker);
        }
        if (showTime && !timeFirst) {
            pickers.addView(timePicker);
        }
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(pickers);
        // Zero height with weight 1 gives the scrolling pickers the space left over after the
        // button row, so the buttons stay on screen.
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
        cancel.setText(R.string.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button reports the cancel itself, because dismiss() does not pass through
                // onCancel; onCancelled therefore fires once.
                if (mCallback != null) {
                    mCallback.onCancelled();
                }
                dismiss();
            }
        });
        Button ok = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
        ok.setText(R.string.confirm);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = Calendar.getInstance();
                // clear() zeroes the time fields, so when only the date picker is shown the result
                // is midnight of the chosen day.
                picked.clear();
                picked.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                // Hour and minute are read even when the time picker is hidden. The callback then
                // gets the start time's values, while the calendar itself stays at midnight.
                int hour = timePicker.getCurrentHour();
                int minute = timePicker.getCurrentMinute();
                if (showTime) {
                    picked.set(Calendar.HOUR_OF_DAY, hour);
                    picked.set(Calendar.MINUTE, minute);
                }
                if (mCallback != null) {
                    // There is no recurrence picker here, so the result is passed as 'does not
                    // repeat' with a null rule.
                    mCallback.onDateTimeRecurrenceSet(new SelectedDate(picked), hour, minute,
                            SublimeRecurrencePicker.RecurrenceOption.DOES_NOT_REPEAT, null);
                }
                dismiss();
            }
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }
}
