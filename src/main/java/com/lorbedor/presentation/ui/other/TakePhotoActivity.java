/*
 * Empty Activity whose only content is the RequireBundler annotation.
 */
package com.lorbedor.presentation.ui.other;

import android.app.Activity;

import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class TakePhotoActivity extends Activity {
}
