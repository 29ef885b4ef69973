/*
 * A support Fragment with no arguments, fields or behavior of its own.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.support.v4.app.Fragment;

import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class KCRecentUsedFileFragment extends Fragment {
}
