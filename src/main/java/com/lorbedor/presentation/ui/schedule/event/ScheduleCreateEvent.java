/*
 * Pairs the created schedule with the screen that started it, so a receiver can filter events
 * through check.
 */
package com.lorbedor.presentation.ui.schedule.event;

import android.text.TextUtils;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

/**
 * A schedule was created from the screen mClass/mId.
 */
public class ScheduleCreateEvent {
    public Class mClass;
    public String mId;
    public ScheduleDetailVM mScheduleDetailVM;

    public ScheduleCreateEvent(Class clz, String id) {
        mClass = clz;
        mId = id;
    }

    public boolean check(Class clz, String id) {
        // A null mClass never matches; ids compare as equal when both are null.
        return mClass != null && mClass.equals(clz) && TextUtils.equals(mId, id);
    }
}
