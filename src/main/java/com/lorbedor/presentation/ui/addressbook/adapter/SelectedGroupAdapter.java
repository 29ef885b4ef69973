/*
 * Shows each picked Group as an avatar row through GroupOnlyAvatarViewHolder and hands every
 * holder the click listener held by the adapter. The list is the caller's and is read at bind
 * time.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupOnlyAvatarClickListener;
import com.lorbedor.presentation.ui.addressbook.viewholder.GroupOnlyAvatarViewHolder;

import java.util.List;

/**
 * Avatars of the groups picked so far; a tap on one removes it.
 */
public class SelectedGroupAdapter extends RecyclerView.Adapter<GroupOnlyAvatarViewHolder> {
    private final LayoutInflater mInflater;
    private final List<Group> mSelectedGroupList;
    private OnGroupOnlyAvatarClickListener mGroupOnlyAvatarClickListener;

    public SelectedGroupAdapter(Context context, List<Group> selectedGroupList) {
        mInflater = LayoutInflater.from(context);
        mSelectedGroupList = selectedGroupList;
    }

    public void setGroupOnlyAvatarClickListener(OnGroupOnlyAvatarClickListener groupOnlyAvatarClickListener) {
        mGroupOnlyAvatarClickListener = groupOnlyAvatarClickListener;
    }

    @Override
    public GroupOnlyAvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout and holder type, so no view types are declared.
        return new GroupOnlyAvatarViewHolder(mInflater.inflate(R.layout.item_only_avatar, parent, false));
    }

    @Override
    public void onBindViewHolder(GroupOnlyAvatarViewHolder holder, int position) {
        // The listener is pushed on each bind, so holders created earlier pick up a newly set one
        // the next time they are bound.
        holder.setGroupOnlyAvatarClickListener(mGroupOnlyAvatarClickListener);
        holder.bind(mSelectedGroupList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mSelectedGroupList == null ? 0 : mSelectedGroupList.size();
    }
}
