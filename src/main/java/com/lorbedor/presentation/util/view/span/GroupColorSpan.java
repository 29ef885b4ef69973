package com.lorbedor.presentation.util.view.span;

import android.text.style.ForegroundColorSpan;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;

/**
 * Colours a mentioned group "@name" in the editor and remembers the group it stands for.
 */
public class GroupColorSpan extends ForegroundColorSpan {
    public final String mGroupId;
    public final String mName;

    public GroupColorSpan(String groupId, String name) {
        super(ResUtil.getColorRes(R.color.blue_lorbedor));
        mGroupId = groupId;
        mName = name;
    }
}
