/*
 * Tags the accepted schedule with its sending screen so that a receiver can use check to handle
 * only its own events.
 */
package com.lorbedor.presentation.ui.schedule.event;

import android.text.TextUtils;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

/**
 * A schedule invitation was accepted from the screen mClass/mId.
 */
public class ScheduleAcceptEvent {
    public Class mClass;
    public String mId;
    public ScheduleDetailVM mScheduleDetailVM;

    public ScheduleAcceptEvent(Class clz, String id) {
        mClass = clz;
        mId = id;
    }

    public boolean check(Class clz, String id) {
        // Class must match exactly; ids match when both are null or both are equal.
        return mClass != null && mClass.equals(clz) && TextUtils.equals(mId, id);
    }
}
