/*
 * View contract for the screen that creates or edits a schedule. The presenter pushes page data
 * and the enabled state, and collapses or expands the recurrence, sharing, description and
 * category sections. It also updates the category and participants, and hands over finished create
 * or edit events for the view to post. It asks the view to open the category or member picker, to
 * share content, or to show a no-phone dialog.
 */
package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.schedule.event.ScheduleCreateEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleEditEvent;
import com.lorbedor.presentation.ui.schedule.model.SchedulePageData;

public interface IScheduleCreateOrEditView extends IBaseView {
    void updatePageData(SchedulePageData pageData);

    void updatePageEnabled(boolean enabled);

    void updatePageShow();

    void updateCategory(String from, String categoryName, int workAttr);

    void updateRecurCollapsed(boolean collapsed);

    void updateShareCollapsed(boolean collapsed);

    void updateDescCollapsed(boolean collapsed);

    void updateCategoryCollapsed(boolean collapsed);

    void updateCategoryShow();

    void updateParticipantPeople();

    /**
     * The view receives an event that is already built and only has to publish it.
     */
    void postCreateSuccessEvent(ScheduleCreateEvent event);

    void postEditSuccessEvent(ScheduleEditEvent event);

    void gotoScheduleCategory(ScheduleCategoryVM scheduleCategoryVM);

    void gotoScheduleMember(ScheduleDetailVM attachTo);

    void share(String content, String title, String sourceUrl);

    void showNoPhoneDialog();
}
