/*
 * Activity whose only field, projectId, is filled from its launch Intent extras through Bundler.
 */
package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class SelectJobsActivity extends Activity {
    @Arg
    String projectId;
}
