package com.lorbedor.presentation.ui.addressbook;

import android.app.Activity;
import com.lorbedor.data.model.net.group.GroupDetail;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

@RequireBundler
public class GroupMemberActivity extends Activity {
    @Arg
    Class mClass;
    @Arg
    GroupDetail mGroupDetail;
    @Arg
    String mGroupId;
    @Arg
    String mId;
    @Arg
    int mType;
}
