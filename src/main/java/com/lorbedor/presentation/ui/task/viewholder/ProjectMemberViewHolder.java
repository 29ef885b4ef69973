/*
 * Shows one project member with avatar, name and an optional role label. Taps on the row and taps
 * on its action icon go to two separate callbacks, each with the row position. bind decides which
 * role label shows and whether the action icon is visible.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;

public class ProjectMemberViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taps on a member row and on its action button.
     */
    public interface OnProjectMemberItemAction {
        void onClickItem(int position);

        void onClickAction(int position);
    }

    private final RoundedImageView mIvAvatar;
    private final TextView mTvName;
    private final TextView mTvRole;
    private final ImageView mIvAction;

    public ProjectMemberViewHolder(ViewGroup parent, final OnProjectMemberItemAction action) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_project_member, parent, false));
        mIvAvatar = (RoundedImageView) itemView.findViewById(R.id.iv_avatar);
        mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        mTvRole = (TextView) itemView.findViewById(R.id.tv_role);
        mIvAction = (ImageView) itemView.findViewById(R.id.iv_action);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action != null) {
                    action.onClickItem(getLayoutPosition());
                }
            }
        });
        // The icon has its own click listener, so a tap on it goes to onClickAction and not to
        // onClickItem.
        mIvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (action != null) {
                    action.onClickAction(getLayoutPosition());
                }
            }
        });
    }

    public void bind(ProjectMember member, boolean isCharger, boolean canManage) {
        ImageLoader.displayAvatar(itemView.getContext(), member.avatar, mIvAvatar);
        mTvName.setText(member.fullName);
        // Charger wins over admin, so a member who is both shows only the charger label. With
        // neither flag the label is hidden, so a recycled row does not keep its old text.
        if (isCharger) {
            mTvRole.setVisibility(View.VISIBLE);
            mTvRole.setText(R.string.charger);
        } else if (member.is_admin) {
            mTvRole.setVisibility(View.VISIBLE);
            mTvRole.setText(R.string.admin);
        } else {
            mTvRole.setVisibility(View.GONE);
        }
        // The action icon shows only when the viewer can manage and this member is not the
        // charger. Example: canManage true and isCharger false gives VISIBLE; canManage true and
        // isCharger true gives GONE.
        mIvAction.setVisibility(canManage && !isCharger ? View.VISIBLE : View.GONE);
    }
}
