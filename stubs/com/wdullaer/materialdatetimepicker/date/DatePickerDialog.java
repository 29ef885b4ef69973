// Stand-in for MaterialDateTimePicker's DatePickerDialog (the served 3.2.1 lacks enableClear, setOnClearListener and OnClearListener): date picking on Android's own date picker, only the members lorbedor calls.
package com.wdullaer.materialdatetimepicker.date;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * A dialog for picking a day, optionally within a range and with a "clear" button.
 */
public class DatePickerDialog extends DialogFragment {

    /**
     * Told the picked day (month counted from 0).
     */
    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth);
    }

    /**
     * Told when the user clears the date.
     */
    public interface OnClearListener {
        void onClear();
    }

    /**
     * The look of the dialog; both versions use the system's date picker here.
     */
    public enum Version {
        VERSION_1, VERSION_2
    }

    private OnDateSetListener mCallBack;
    private OnClearListener mOnClearListener;
    private Calendar mCalendar = Calendar.getInstance();
    private Calendar mMinDate;
    private Calendar mMaxDate;
    private boolean mEnableClear;
    private Version mVersion = Version.VERSION_1;

    public DatePickerDialog() {
    }

    public static DatePickerDialog newInstance(OnDateSetListener callBack, Calendar initialSelection) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.mCallBack = callBack;
        dialog.mCalendar = initialSelection == null ? Calendar.getInstance() : (Calendar) initialSelection.clone();
        return dialog;
    }

    public void enableClear(boolean enableClear) {
        mEnableClear = enableClear;
    }

    public void setOnClearListener(OnClearListener onClearListener) {
        mOnClearListener = onClearListener;
    }

    public void setMinDate(Calendar calendar) {
        mMinDate = calendar;
    }

    public void setMaxDate(Calendar calendar) {
        mMaxDate = calendar;
    }

    public void setVersion(Version version) {
        mVersion = version;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Shows the platform's own date picker dialog instead of the library's Material calendar
        // views, so the dialog's look follows the system theme rather than the library's layout
        // and accent colour.
        android.app.DatePickerDialog dialog = new android.app.DatePickerDialog(getActivity(),
                new android.app.DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        mCalendar.set(year, month, dayOfMonth);
                        if (mCallBack != null) {
                            mCallBack.onDateSet(DatePickerDialog.this, year, month, dayOfMonth);
                        }
                    }
                },
                mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH), mCalendar.get(Calendar.DAY_OF_MONTH));
        if (mMinDate != null) {
            dialog.getDatePicker().setMinDate(mMinDate.getTimeInMillis());
        }
        if (mMaxDate != null) {
            dialog.getDatePicker().setMaxDate(mMaxDate.getTimeInMillis());
        }
        if (mEnableClear) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, getActivity().getString(com.lorbedor.R.string.clear),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface d, int which) {
                            if (mOnClearListener != null) {
                                mOnClearListener.onClear();
                            }
                        }
                    });
        }
        return dialog;
    }
}
