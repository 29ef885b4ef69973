/*
 * Lists the caller's groups. Each row shows the group's name and, when selection display is on, a
 * tick for groups flagged as selected. The list is read at bind time, not copied. Row taps go to
 * the OnGroupItemClickListener with the layout position and the bound Group.
 */
package com.lorbedor.presentation.ui.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;

import java.util.List;

/**
 * Groups in the caller's list; a tick marks the selected ones when isShowSelect is set.
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> {
    private final LayoutInflater mInflater;
    private final List<Group> mGroupList;
    private final boolean mIsShowSelect;
    private OnGroupItemClickListener mGroupItemClickListener;

    public GroupAdapter(Context context, List<Group> groupList, boolean isShowSelect) {
        mInflater = LayoutInflater.from(context);
        mGroupList = groupList;
        mIsShowSelect = isShowSelect;
    }

    public void setGroupItemClickListener(OnGroupItemClickListener groupItemClickListener) {
        mGroupItemClickListener = groupItemClickListener;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupViewHolder(mInflater.inflate(R.layout.item_address_book_group, parent, false));
    }

    @Override
    public void onBindViewHolder(final GroupViewHolder holder, int position) {
        final Group group = mGroupList.get(position);
        // TextUtils.isEmpty is true for both null and empty names, so either case falls back to
        // showing the groupId.
        holder.mTvGroupName.setText(TextUtils.isEmpty(group.groupName) ? group.groupId : group.groupName);
        // GONE in every other case, so a recycled row drops the tick of the group it showed
        // earlier.
        holder.mIvSelectTick.setVisibility(mIsShowSelect && group.isSelected ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at click time, so with no listener the tap does nothing. The Group is the
                // one captured at bind time, while the position is taken when the tap happens.
                if (mGroupItemClickListener != null) {
                    mGroupItemClickListener.onGroupItemClick(holder.getLayoutPosition(), group);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return mGroupList == null ? 0 : mGroupList.size();
    }

    static class GroupViewHolder extends RecyclerView.ViewHolder {
        final TextView mTvGroupName;
        final ImageView mIvSelectTick;

        GroupViewHolder(View itemView) {
            super(itemView);
            mTvGroupName = (TextView) itemView.findViewById(R.id.tv_group_name);
            mIvSelectTick = (ImageView) itemView.findViewById(R.id.iv_group_select_tick);
        }
    }
}
