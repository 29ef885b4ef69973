/*
 * Receives an int invite type and a source id as @Arg fields, through
 * InviteContactsActivityBundler.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class InviteContactsActivity extends Activity {
    @Arg
    int inviteType;
    @Arg
    String sourceId;
}
