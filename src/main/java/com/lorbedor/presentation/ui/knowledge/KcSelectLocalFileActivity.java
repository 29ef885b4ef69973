/*
 * A bare Activity declaring two optional launch arguments, a class and an id, with no behavior of
 * its own.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.app.Activity;

import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;
import in.workarounds.bundler.annotations.Required;

@RequireBundler
public class KcSelectLocalFileActivity extends Activity {

    @Arg
    @Required(false)
    Class fromClass;

    @Arg
    @Required(false)
    String fromId;
}
