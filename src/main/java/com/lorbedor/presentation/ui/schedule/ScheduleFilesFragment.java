/*
 * Fragment whose only argument is an optional list of ScheduleFile items in mFileList, set from
 * its arguments Bundle through ScheduleFilesFragmentBundler.
 */
package com.lorbedor.presentation.ui.schedule;

import android.support.v4.app.Fragment;

import com.lorbedor.data.model.net.schedule.ScheduleFile;

import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;

@RequireBundler
public class ScheduleFilesFragment extends Fragment {

    @Arg
    @Required(false)
    ArrayList<ScheduleFile> mFileList;
}
