/*
 * Receives an int invite type and a source id as @Arg fields, through
 * InviteContactsFragmentBundler.
 */
package com.lorbedor.presentation.ui.addressbook;

import android.support.v4.app.Fragment;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class InviteContactsFragment extends Fragment {
    @Arg
    int inviteType;
    @Arg
    String sourceId;
}
