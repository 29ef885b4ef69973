package com.lorbedor.presentation.ui.schedule.event;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;

import java.util.ArrayList;

/**
 * The categories picked: one (single choice) or several (filter).
 */
public class ScheduleSelectCategoryEvent {
    public ScheduleCategoryVM mScheduleCategoryVM;
    public ArrayList<ScheduleCategoryVM> mScheduleCategoryVMs;
}
