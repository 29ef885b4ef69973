/*
 * Activity that receives a Task as a Bundler argument in mTask and has no other code.
 */
package com.lorbedor.presentation.ui.task.widget;

import android.app.Activity;
import com.lorbedor.data.model.local.Task;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class ModifyStageActivity extends Activity {

    @Arg
    Task mTask;
}
