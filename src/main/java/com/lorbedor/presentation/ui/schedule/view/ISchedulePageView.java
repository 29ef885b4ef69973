/*
 * Extends the schedule title view with opening colleagues' schedules for chosen contacts, opening
 * contact selection, and setting a subtitle.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.data.model.local.Contact;

import java.util.ArrayList;

public interface ISchedulePageView extends IScheduleTitleView {
    void gotoColleaguesSchedule(ArrayList<Contact> contactArrayList);

    void gotoContactSelectPage();

    void updateSubTitle(String subTitle);
}
