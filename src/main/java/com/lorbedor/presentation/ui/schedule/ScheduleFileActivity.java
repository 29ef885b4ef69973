/*
 * Activity whose only launch argument is an optional list of ScheduleFile items in mFiles, filled
 * from its Intent extras through ScheduleFileActivityBundler.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;

import com.lorbedor.data.model.net.schedule.ScheduleFile;

import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

@RequireBundler
public class ScheduleFileActivity extends Activity {

    @Arg
    @Required(false)
    ArrayList<ScheduleFile> mFiles;
}
