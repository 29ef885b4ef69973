package com.lorbedor.presentation.ui.share;

import android.app.Activity;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class AmbassadorRulerActivity extends Activity {
}
