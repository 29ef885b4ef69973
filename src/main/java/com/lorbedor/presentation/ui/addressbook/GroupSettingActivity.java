/*
 * Receives a group id, a chat Session and an int type as @Arg fields, which
 * GroupSettingActivityBundler reads and writes.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import com.lorbedor.data.model.local.chat.Session;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class GroupSettingActivity extends Activity {
    @Arg
    String mGroupId;
    @Arg
    Session mSession;
    @Arg
    int mType;
}
