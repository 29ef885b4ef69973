package com.lorbedor.presentation.ui.post;

import android.support.v4.app.Fragment;

import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class PostFilterGroupFragment extends Fragment {
}
