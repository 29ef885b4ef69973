/*
 * Declares a support-library fragment whose session id string argument is passed in its arguments
 * bundle.
 */
package com.lorbedor.presentation.ui.chat;

import android.support.v4.app.Fragment;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class ChatFileFragment extends Fragment {
    @Arg
    String mSessionId;
}
