package com.lorbedor.presentation.ui.schedule.event;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCategoryVM;

/**
 * A custom category was added (0), edited (1) or deleted (2).
 */
public class ScheduleCategoryChangeEvent {
    public ScheduleCategoryVM scheduleCategoryVm;
    public int handleType;
}
