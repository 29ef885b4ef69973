package com.lorbedor.presentation.ui.schedule.view;

import com.lorbedor.domain.viewdata.schedule.vm.IScheduleListItem;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.Date;
import java.util.List;

/**
 * Schedules listed by date, growing forwards and backwards in seven-day windows.
 */
public interface IScheduleDateListView extends IBaseView {

    void showData(List<IScheduleListItem> items);

    void showMoreData(List<IScheduleListItem> items);

    void showBeforeDta(List<IScheduleListItem> items);

    void showLoadMoreDate(Date date, boolean showYear);

    void showBeforeDate(Date date, boolean showYear);

    void showLoadState(boolean loading);

    void showAddMemberSuccess(ScheduleDetailVM scheduleDetailVM);

    /**
     * The screen class that schedule events for this list are tagged with.
     */
    Class getHostClass();
}
