/*
 * Declares a support-library fragment that takes one Session as its argument, delivered through
 * the fragment's arguments bundle.
 */
package com.lorbedor.presentation.ui.chat;

import android.support.v4.app.Fragment;
import com.lorbedor.data.model.local.chat.Session;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class ChatHistorySearchFragment extends Fragment {
    @Arg
    Session mSession;
}
