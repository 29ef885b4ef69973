/*
 * Carries a picked schedule detail tagged with a screen class and id. A receiver calls check to
 * accept it only when the class is equal to its own and the ids match, where two null ids count as
 * a match.
 */
package com.lorbedor.presentation.ui.schedule.event;

import android.text.TextUtils;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

/**
 * A schedule was picked for the screen mClass/mId.
 */
public class ScheduleSelectEvent {
    public Class mClass;
    public String mId;
    public ScheduleDetailVM mScheduleDetailVM;

    public ScheduleSelectEvent(Class clz, String id, ScheduleDetailVM scheduleDetailVM) {
        mClass = clz;
        mId = id;
        mScheduleDetailVM = scheduleDetailVM;
    }

    public boolean check(Class clz, String id) {
        return mClass != null && mClass.equals(clz) && TextUtils.equals(mId, id);
    }
}
