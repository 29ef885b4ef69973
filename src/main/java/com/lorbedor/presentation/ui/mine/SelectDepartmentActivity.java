/*
 * Declares an Activity whose one launch argument, mProjectId, SelectDepartmentActivityBundler
 * reads from the launch extras.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class SelectDepartmentActivity extends Activity {
    @Arg
    String mProjectId;
}
