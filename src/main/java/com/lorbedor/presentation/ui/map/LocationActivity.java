/*
 * Holds the clazz and id arguments, which LocationActivityBundler.Parser.into copies from the
 * launch extras.
 */
package com.lorbedor.presentation.ui.map;

import android.app.Activity;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class LocationActivity extends Activity {
    @Arg
    Class clazz;
    @Arg
    String id;
}
