package com.lorbedor.presentation.ui.schedule.event;

import com.lorbedor.data.model.net.schedule.ScheduleUser;

import java.util.ArrayList;

/**
 * Asks to pick someone to mention among the members of a schedule.
 */
public class ScheduleAtUserEvent {
    public ArrayList<ScheduleUser> mMembers;

    public ScheduleAtUserEvent(ArrayList<ScheduleUser> members) {
        mMembers = members;
    }
}
