/*
 * Shows one CheckDetailListViewHolder per check list. The two click callbacks are passed into each
 * holder's constructor, so they must be set before the first layout. The edit flag becomes the
 * view type (1 for editable, 0 for not), so after setHasPermissonEdit the RecyclerView creates new
 * holders for the other type instead of rebinding holders built with the old flag.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import com.lorbedor.data.model.net.task.CheckDetailList;
import com.lorbedor.presentation.ui.task.viewholder.CheckDetailListViewHolder;
import java.util.List;

/**
 * The check lists of a task, one CheckDetailListViewHolder each.
 */
public class CheckDetailListAdapter extends RecyclerView.Adapter<CheckDetailListViewHolder> {

    private List<CheckDetailList> mData;
    private CheckDetailListViewHolder.ClickAction mClickAction;
    private CheckListItemRvManager.CheckItemClickAction mCheckItemClickAction;
    private boolean mHasPermissonEdit;

    public void setData(List<CheckDetailList> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setClickAction(CheckDetailListViewHolder.ClickAction clickAction) {
        mClickAction = clickAction;
    }

    public void setCheckItemClickAction(CheckListItemRvManager.CheckItemClickAction checkItemClickAction) {
        mCheckItemClickAction = checkItemClickAction;
    }

    public void setHasPermissonEdit(boolean hasPermissonEdit) {
        mHasPermissonEdit = hasPermissonEdit;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type, so all holders change together when the permission
        // changes.
        return mHasPermissonEdit ? 1 : 0;
    }

    @Override
    public CheckDetailListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The flag is fixed when the holder is built; only bind runs when a row is recycled.
        return new CheckDetailListViewHolder(parent, mClickAction, mCheckItemClickAction, viewType == 1);
    }

    @Override
    public void onBindViewHolder(CheckDetailListViewHolder holder, int position) {
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // Before setData, or after it is given null, the list shows no rows.
        return mData == null ? 0 : mData.size();
    }
}
