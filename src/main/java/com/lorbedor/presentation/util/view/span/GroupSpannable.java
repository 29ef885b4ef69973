package com.lorbedor.presentation.util.view.span;

import android.text.SpannableString;

/**
 * "@name " with a GroupColorSpan over "@name", for inserting a group mention into the editor.
 */
public class GroupSpannable extends SpannableString {

    public GroupSpannable(String groupId, String name) {
        super("@" + name + " ");
        setSpan(new GroupColorSpan(groupId, name), 0, length() - 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
