package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;

import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;

import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

@RequireBundler
public class ScheduleMemberActivity extends Activity {

    @Arg
    @Required(false)
    ScheduleDetailVM mScheduleDetailVM;
}
