/*
 * Activity with three optional launch arguments, an int type, a Class clazz and a String id, read
 * from its Intent extras by ScheduleListActivityBundler.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;

import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

@RequireBundler
public class ScheduleListActivity extends Activity {

    @Arg
    @Required(false)
    int type;

    @Arg
    @Required(false)
    Class clazz;

    @Arg
    @Required(false)
    String id;
}
