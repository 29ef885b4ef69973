/*
 * Declares an activity whose only argument, a session id string, travels in its launch Intent
 * extras.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class ChatFileActivity extends Activity {
    @Arg
    String mSessionId;
}
