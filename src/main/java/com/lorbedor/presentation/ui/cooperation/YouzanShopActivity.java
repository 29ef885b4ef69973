/*
 * An empty Activity marked with @RequireBundler for the Bundler launch helpers.
 */
package com.lorbedor.presentation.ui.cooperation;

import android.app.Activity;

import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class YouzanShopActivity extends Activity {
}
