/*
 * Contract for the create-or-edit schedule presenter. The view passes its SchedulePageData into
 * create, edit, the edited check and the remote save. The other calls set the name and
 * description, answer questions about role and mode, open the member and category pages, and push
 * privacy, sharing and reminder changes.
 */
package com.lorbedor.presentation.ui.schedule.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectCategoryEvent;
import com.lorbedor.presentation.ui.schedule.model.SchedulePageData;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Creates a schedule or edits one.
 */
public interface IScheduleCreateOrEditPresenter extends IPresenter {

    void setScheduleDescription(String scheduleDescription);

    /**
     * The final class and id pair has the same shape as the screen tag that ScheduleSelectEvent
     * carries.
     */
    void init(ScheduleDetailVM scheduleDetailVM, ArrayList<Contact> contacts, String defaultDate, int viewType, String description, Class clazz, String id);

    void setScheduleName(String scheduleName);

    boolean isOwnerOfSchedule();

    boolean isMemberOfSchedule();

    boolean hasCompanies();

    int getJoinedMembersCount();

    void launchMemberPage();

    void launchCategoryPage();

    void createSchedule(SchedulePageData mSchedulePageData);

    void editSchedule(SchedulePageData mSchedulePageData);

    void updateMemberReconfirm();

    boolean isChildCalendar();

    boolean isCreating();

    boolean isRecur();

    boolean isSelectRecur();

    boolean isAllCalendar();

    boolean isShowScheduleUserCount();

    int getCategoryColor();

    void updatePrivate(boolean isPrivate);

    Calendar getLastValidEndTime();

    void setLastValidEndTime(Calendar calendar);

    boolean isScheduleEdited(SchedulePageData mSchedulePageData);

    void saveDataRemote(SchedulePageData mSchedulePageData);

    void updateShareSwitch();

    /**
     * Takes the event that holds the categories picked on the category page.
     */
    void selectScheduleCategory(ScheduleSelectCategoryEvent scheduleSelectCategoryEvent);

    void updateScheduleRemindRemote(int remindTime, int remindType);

    void checkUserPhone();
}
