/*
 * Carries a group selection back to a screen, which calls check with its own class and id before
 * reading the list.
 */
package com.lorbedor.presentation.ui.addressbook.event;

import android.text.TextUtils;
import com.lorbedor.data.model.local.Group;
import java.util.ArrayList;

/**
 * Groups picked in AddressBookSelectActivity, addressed to the screen that asked.
 */
public class GroupSelectResultEvent {
    public Class mClass;
    public String mSourceId;
    public ArrayList<Group> mSelectedGroupList;

    public GroupSelectResultEvent(Class clazz, String sourceId, ArrayList<Group> selectedGroupList) {
        mClass = clazz;
        mSourceId = sourceId;
        // A null list becomes an empty one, so readers can iterate without a null check.
        mSelectedGroupList = selectedGroupList == null ? new ArrayList<Group>() : selectedGroupList;
    }

    public boolean check(Class clazz, String sourceId) {
        // Class identity plus TextUtils.equals; two null ids count as a match.
        return mClass == clazz && TextUtils.equals(mSourceId, sourceId);
    }
}
