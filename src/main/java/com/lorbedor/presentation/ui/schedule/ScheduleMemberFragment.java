/*
 * Fragment whose only argument is an optional ScheduleDetailVM, set from its arguments Bundle
 * through ScheduleMemberFragmentBundler.
 */
package com.lorbedor.presentation.ui.schedule;

import android.support.v4.app.Fragment;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

@RequireBundler
public class ScheduleMemberFragment extends Fragment {

    @Arg
    @Required(false)
    ScheduleDetailVM mScheduleDetailVM;
}
