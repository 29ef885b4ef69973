/*
 * Row holder for a pending project member. bind shows the avatar and name, and shows the agree and
 * reject buttons only when canManage is true. Taps on the row, on agree and on reject are wired
 * once in the constructor and report the holder's current layout position to the optional action
 * callback.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;

public class TaskMemberApplyViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taps on a pending member row: the row, its inviter, agree and reject.
     */
    public interface OnTaskMemberApplyItemAction {
        /**
         * Each method receives the row's layout position rather than the member, so the receiver
         * must map the position back to its own data.
         */
        void onClickItem(int position);

        void onClickInviter(int position);

        void onClickAgree(int position);

        void onClickReject(int position);
    }

    private final RoundedImageView mIvAvatar;
    private final TextView mTvName;
    private final View mTvAgree;
    private final View mTvReject;

    public TaskMemberApplyViewHolder(ViewGroup parent, final OnTaskMemberApplyItemAction action) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_member_apply, parent, false));
        mIvAvatar = (RoundedImageView) itemView.findViewById(R.id.iv_avatar);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        mTvAgree = itemView.findViewById(R.id.tv_agree);
        mTvReject = itemView.findViewById(R.id.tv_reject);
        // The listeners are set once here and read getLayoutPosition when a tap happens, so they
        // stay correct when the holder is rebound to another row.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action != null) {
                    action.onClickItem(getLayoutPosition());
                }
            }
        });
        mTvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action != null) {
                    action.onClickAgree(getLayoutPosition());
                }
            }
        });
        mTvReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action != null) {
                    action.onClickReject(getLayoutPosition());
                }
            }
        });
    }

    public void bind(ProjectMember member, boolean canManage) {
        ImageLoader.displayAvatar(itemView.getContext(), member.avatar, mIvAvatar);
        mTvName.setText(member.fullName);
        // Both buttons follow canManage, so they always appear or disappear together, and GONE
        // also frees the space they take.
        mTvAgree.setVisibility(canManage ? View.VISIBLE : View.GONE);
        mTvReject.setVisibility(canManage ? View.VISIBLE : View.GONE);
    }
}
