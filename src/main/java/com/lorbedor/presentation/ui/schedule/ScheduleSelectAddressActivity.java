/*
 * Activity taking two optional launch arguments, a Class and a String id, which
 * ScheduleSelectAddressActivityBundler writes into and reads from its extras; either may be null.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;

import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

@RequireBundler
public class ScheduleSelectAddressActivity extends Activity {

    @Arg
    @Required(false)
    Class mClass;

    @Arg
    @Required(false)
    String mId;
}
