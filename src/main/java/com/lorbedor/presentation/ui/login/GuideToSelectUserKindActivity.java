/*
 * An empty Activity whose @RequireBundler mark pairs it with GuideToSelectUserKindActivityBundler.
 */
package com.lorbedor.presentation.ui.login;

import android.app.Activity;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class GuideToSelectUserKindActivity extends Activity {
}
