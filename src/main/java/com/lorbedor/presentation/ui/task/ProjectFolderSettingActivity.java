/*
 * Activity with no members of its own; @RequireBundler ties its launch extras to
 * ProjectFolderSettingActivityBundler.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class ProjectFolderSettingActivity extends Activity {
}
