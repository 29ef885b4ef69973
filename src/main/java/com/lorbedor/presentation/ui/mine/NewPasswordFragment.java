package com.lorbedor.presentation.ui.mine;

import android.support.v4.app.Fragment;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class NewPasswordFragment extends Fragment {
    @Arg
    String mOldPassword;
}
