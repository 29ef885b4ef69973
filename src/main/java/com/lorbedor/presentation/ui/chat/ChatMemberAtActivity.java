/*
 * Activity whose only field, mSession, is filled from its launch extras by
 * ChatMemberAtActivityBundler.
 */
package com.lorbedor.presentation.ui.chat;

import android.app.Activity;
import com.lorbedor.data.model.local.chat.Session;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class ChatMemberAtActivity extends Activity {
    @Arg
    Session mSession;
}
