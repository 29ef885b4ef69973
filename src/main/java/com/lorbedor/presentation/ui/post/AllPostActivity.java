/*
 * An activity with no members, marked so Bundler serves it.
 */
package com.lorbedor.presentation.ui.post;

import android.app.Activity;

import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class AllPostActivity extends Activity {
}
