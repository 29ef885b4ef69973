package com.lorbedor.presentation.ui.addressbook;

import android.support.v4.app.Fragment;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class AddressBookWithMoreInviteFragment extends Fragment {
    @Arg
    Class mClass;
    @Arg
    int mSelectType;
    @Arg
    String mSourceId;
    @Arg
    String mSourceName;
}
