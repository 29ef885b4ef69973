/*
 * List adapter for filter groups. A tap first calls select, which sets the flag on the tapped
 * group, clears it on every other group and redraws all rows; the group is then reported to the
 * listener. select can also be called from outside to set or clear the choice.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.ui.post.viewholder.MostCommonViewHolder;

import java.util.List;

/**
 * Groups of the post filter, one radio row each; a tap selects that group alone.
 */
public class PostFilterGroupAdapter extends RecyclerView.Adapter<MostCommonViewHolder> {

    /**
     * Told the group that was chosen.
     */
    public interface OnGroupSelectListener {
        void onGroupSelected(PostGroupVM postGroupVM);
    }

    private final List<PostGroupVM> mGroups;
    private final OnGroupSelectListener mListener;

    public PostFilterGroupAdapter(List<PostGroupVM> groups, OnGroupSelectListener listener) {
        mGroups = groups;
        mListener = listener;
    }

    /**
     * Marks the given group (or none) as the selected one.
     */
    public void select(PostGroupVM selected) {
        for (PostGroupVM group : mGroups) {
            // Groups are matched with equals, so passing null leaves no group selected.
            group.setSelected(group.equals(selected));
        }
        notifyDataSetChanged();
    }

    @Override
    public MostCommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The click position comes from MostCommonViewHolder and indexes mGroups directly.
        return new MostCommonViewHolder(parent, new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                select(mGroups.get(position));
                // The listener is called without a null check, so the constructor must receive a
                // non-null one.
                mListener.onGroupSelected(mGroups.get(position));
            }
        });
    }

    @Override
    public void onBindViewHolder(MostCommonViewHolder holder, int position) {
        holder.bind(mGroups.get(position));
    }

    @Override
    public int getItemCount() {
        // The group list must be non-null.
        return mGroups.size();
    }
}
