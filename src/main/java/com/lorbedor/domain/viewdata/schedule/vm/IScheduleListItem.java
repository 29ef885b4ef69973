package com.lorbedor.domain.viewdata.schedule.vm;

import com.lorbedor.domain.viewdata.base.IListItem;

/**
 * A row of the schedule list; getType tells which kind it is.
 */
public interface IScheduleListItem extends IListItem {

    /**
     * A section label, such as "to be confirmed".
     */
    int TYPE_HEADER = 1;

    /**
     * The heading of one day.
     */
    int TYPE_DATE = 2;

    /**
     * A schedule (ScheduleDetailVM).
     */
    int TYPE_SCHEDULE = 3;

    /**
     * The "create a schedule today" entry shown when today has none.
     */
    int TYPE_TODAY_CREATE = 4;
}
