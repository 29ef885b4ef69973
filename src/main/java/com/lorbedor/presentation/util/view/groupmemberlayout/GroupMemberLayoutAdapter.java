/*
 * Holds the member list and creates one filled-in view per member for the GroupMemberLayout it is
 * attached to. Subclasses supply the view and the way it is filled.
 */
package com.lorbedor.presentation.util.view.groupmemberlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies a GroupMemberLayout with members, an avatar view for each and how to fill it.
 */
public abstract class GroupMemberLayoutAdapter<T> {
    private List<T> mData = new ArrayList<>();
    private GroupMemberLayout mLayout;

    protected abstract View generateItemView();

    protected abstract void displayAvatar(View v, T member);

    public void setData(List<T> data) {
        // Null becomes an empty list. The list passed in is kept, not copied, and an attached
        // layout is rebuilt straight away.
        mData = data == null ? new ArrayList<T>() : data;
        if (mLayout != null) {
            mLayout.notifyDataChanged();
        }
    }

    public int getCount() {
        return mData.size();
    }

    /**
     * Creates a new view and fills it; the layout calls this once per member on every rebuild.
     */
    View createView(int position) {
        View view = generateItemView();
        displayAvatar(view, mData.get(position));
        return view;
    }

    void attach(GroupMemberLayout layout) {
        mLayout = layout;
    }
}
