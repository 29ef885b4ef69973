/*
 * Reports a range selection as two lists, one of selected group ids and one of selected project
 * ids, stored as given without copying.
 */
package com.lorbedor.presentation.ui.post.event;

import java.util.ArrayList;

public class SelectRangeResultEvent {

    public ArrayList<String> mSelectedGroupIdList;
    public ArrayList<String> mSelectedProjectIdList;

    public SelectRangeResultEvent(ArrayList<String> sgList, ArrayList<String> spList) {
        mSelectedGroupIdList = sgList;
        mSelectedProjectIdList = spList;
    }
}
