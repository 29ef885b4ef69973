/*
 * Activity with no launch arguments, started through ScheduleSubscribeActivityBundler.
 */
package com.lorbedor.presentation.ui.schedule;

import android.app.Activity;

import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class ScheduleSubscribeActivity extends Activity {
}
