/*
 * Holds the comment list it is given and edits that list in place. add notifies a single insert,
 * and remove notifies a single removal, so the RecyclerView can animate each change. The reply
 * listener is set again on every bind, so holders created before setActionListener still receive
 * it.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.task.vm.ProjectCommentVM;
import com.lorbedor.presentation.ui.base.viewholder.ReplyViewHolder;
import java.util.List;

/**
 * The comments of a project, each drawn by a ReplyViewHolder.
 */
public class ProjectCommentsAdapter extends RecyclerView.Adapter<ReplyViewHolder> {

    private final List<ProjectCommentVM> mComments;
    private ReplyViewHolder.ReplyActionListener mActionListener;

    /**
     * The list is stored as given, so add and remove change the caller's list as well.
     */
    public ProjectCommentsAdapter(List<ProjectCommentVM> comments) {
        mComments = comments;
    }

    public void setActionListener(ReplyViewHolder.ReplyActionListener actionListener) {
        mActionListener = actionListener;
    }

    public ProjectCommentVM getItem(int position) {
        return mComments.get(position);
    }

    public void add(int position, ProjectCommentVM comment) {
        // The position must be between 0 and size inclusive, or List.add throws
        // IndexOutOfBoundsException.
        mComments.add(position, comment);
        notifyItemInserted(position);
    }

    public void remove(int position) {
        // An out-of-range position is ignored and causes no notification.
        if (position >= 0 && position < mComments.size()) {
            mComments.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public ReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReplyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(ReplyViewHolder holder, int position) {
        // The listener is set before bind, and on each rebind, so a recycled holder always uses
        // the current listener.
        holder.setActionListener(mActionListener);
        holder.bind(mComments.get(position));
    }

    @Override
    public int getItemCount() {
        return mComments == null ? 0 : mComments.size();
    }
}
