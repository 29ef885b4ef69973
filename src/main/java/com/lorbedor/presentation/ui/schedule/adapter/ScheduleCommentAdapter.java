/*
 * Binds a list of schedule comments to ReplyViewHolder rows inflated from item_project_comment.
 * Reply actions and folder taps are forwarded to listeners that the caller sets.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.lorbedor.R;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleCommentVM;
import com.lorbedor.presentation.ui.base.viewholder.ReplyViewHolder;

import java.util.List;

/**
 * The comments of a schedule, each drawn by a ReplyViewHolder; a tap on an attached share folder
 * is reported.
 */
public class ScheduleCommentAdapter extends RecyclerView.Adapter<ReplyViewHolder> {

    /**
     * Held by reference, not copied: changes the caller makes to this list show on the next bind
     * once the adapter is notified.
     */
    private final List<ScheduleCommentVM> mComments;
    private ReplyViewHolder.ReplyActionListener mActionListener;
    private OnFolderClickListener mOnFolderClickListener;

    public ScheduleCommentAdapter(List<ScheduleCommentVM> comments) {
        mComments = comments;
    }

    public void setActionListener(ReplyViewHolder.ReplyActionListener actionListener) {
        mActionListener = actionListener;
    }

    public void setOnFolderClickListener(OnFolderClickListener onFolderClickListener) {
        mOnFolderClickListener = onFolderClickListener;
    }

    public ScheduleCommentVM getItem(int position) {
        return mComments.get(position);
    }

    @Override
    public ReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReplyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(ReplyViewHolder holder, int position) {
        // Listeners are set on every bind because holders are reused; a listener set after rows
        // are bound reaches those rows only when they rebind.
        holder.setActionListener(mActionListener);
        holder.setOnFolderClickListener(mOnFolderClickListener);
        holder.bind(mComments.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks getItem or onBindViewHolder for
        // a row.
        return mComments == null ? 0 : mComments.size();
    }

    /**
     * A tap on a share folder attached to a comment.
     */
    public interface OnFolderClickListener {
        void onFolderClick(PostAttachmentFolder folder);
    }
}
