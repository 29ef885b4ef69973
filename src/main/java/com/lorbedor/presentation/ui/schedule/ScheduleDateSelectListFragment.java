package com.lorbedor.presentation.ui.schedule;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;

import in.workarounds.bundler.annotations.RequireBundler;

/**
 * The date list in pick mode: a tap posts ScheduleSelectEvent for clazz and id and closes the host.
 */
@RequireBundler
public class ScheduleDateSelectListFragment extends ScheduleDateListFragment {

    @Override
    protected void onScheduleSelected(ScheduleDetailVM scheduleDetailVM) {
        MDEventBus.getBus().post(new ScheduleSelectEvent(clazz, id, scheduleDetailVM));
        getActivity().finish();
    }
}
