/*
 * Declares an empty support-library fragment that is paired with ProjectLogsFragmentBundler.
 */
package com.lorbedor.presentation.ui.task;

import android.support.v4.app.Fragment;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class ProjectLogsFragment extends Fragment {
}
