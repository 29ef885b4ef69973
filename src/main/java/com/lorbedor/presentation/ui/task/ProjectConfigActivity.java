/*
 * Declares the two launch arguments, a folder id and a stage-config number, that
 * ProjectConfigActivityBundler writes and reads back.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Activity;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class ProjectConfigActivity extends Activity {

    @Arg
    String mFolderId;
    @Arg
    int mStageConfig;
}
