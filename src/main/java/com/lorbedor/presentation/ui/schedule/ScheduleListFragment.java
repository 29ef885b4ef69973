/*
 * Fragment with three optional arguments, a Class clazz, a String id and an int type, set from its
 * arguments Bundle through ScheduleListFragmentBundler.
 */
package com.lorbedor.presentation.ui.schedule;

import android.support.v4.app.Fragment;

import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

@RequireBundler
public class ScheduleListFragment extends Fragment {

    @Arg
    @Required(false)
    Class clazz;

    @Arg
    @Required(false)
    String id;

    @Arg
    @Required(false)
    int type;
}
