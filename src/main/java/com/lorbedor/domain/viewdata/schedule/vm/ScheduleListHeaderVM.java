package com.lorbedor.domain.viewdata.schedule.vm;

/**
 * A non-schedule row of the schedule list: a section label, a day heading (date set, as
 * yyyy-MM-dd) or the entry for creating a schedule today.
 */
public class ScheduleListHeaderVM implements IScheduleListItem {

    private final int type;
    private String label;
    private String date;

    public ScheduleListHeaderVM() {
        this(TYPE_HEADER);
    }

    public ScheduleListHeaderVM(int type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public int getType() {
        return type;
    }
}
