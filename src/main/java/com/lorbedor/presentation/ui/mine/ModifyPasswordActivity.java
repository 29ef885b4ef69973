package com.lorbedor.presentation.ui.mine;

import android.app.Activity;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class ModifyPasswordActivity extends Activity {
}
