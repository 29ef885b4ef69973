/*
 * Fragment with no arguments, created through ScheduleSubscribeFragmentBundler.
 */
package com.lorbedor.presentation.ui.schedule;

import android.support.v4.app.Fragment;

import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class ScheduleSubscribeFragment extends Fragment {
}
