/*
 * Holds five @Arg fields and has no behaviour of its own; RecentlyFragmentBundler's Parser copies
 * them in from a Bundle.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v4.app.Fragment;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class RecentlyFragment extends Fragment {

    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    int type;
    @Arg
    int source_type;
    @Arg
    String source_id;
}
