/*
 * Lists the members of a share folder, taken from the member list of a RootDetail, with each
 * member's name and a permission text from ShareFolderBiz. A tap on a row goes to the listener's
 * onClick and a tap on its action icon goes to onAction, both with that row's member. Either tap
 * is ignored while no listener is set. showActionIcon decides per row whether the icon is visible,
 * and subclasses can override it.
 */
package com.lorbedor.presentation.ui.knowledge.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.FolderMember;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.presentation.biz.ShareFolderBiz;

/**
 * Members of a share folder with their permission; a row can offer an action icon.
 */
public class FolderMemberAdapter extends RecyclerView.Adapter<FolderMemberAdapter.MemberViewHolder> {
    private RootDetail mRootDetail;
    private SimpleOnMemberClickListener mListener;

    public void setData(RootDetail rootDetail) {
        mRootDetail = rootDetail;
        notifyDataSetChanged();
    }

    public void setMemberActionClickListener(SimpleOnMemberClickListener listener) {
        mListener = listener;
    }

    /**
     * Whether the row of folderMember shows the action icon.
     */
    public boolean showActionIcon(RootDetail rootDetails, FolderMember folderMember) {
        // Every member gets the icon here; a subclass can override this to hide the icon for some
        // members.
        return true;
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MemberViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_folder_member, parent, false));
    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, int position) {
        // mRootDetail and its member list are non-null here, because getItemCount returns zero
        // rows otherwise.
        final FolderMember member = mRootDetail.member.get(position);
        holder.mTvName.setText(member.fullName);
        holder.mTvPermission.setText(ShareFolderBiz.getPermissionDescription(member.permission));
        // INVISIBLE keeps the icon's space, unlike GONE, so rows line up whether or not the icon
        // shows.
        holder.mIvAction.setVisibility(showActionIcon(mRootDetail, member) ? View.VISIBLE : View.INVISIBLE);
        // The listeners capture this row's member and are set again on every bind, so a recycled
        // holder never reports the member it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(member);
                }
            }
        });
        holder.mIvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onAction(member);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // No detail or no member list gives zero rows, so onBindViewHolder is never reached
        // without data.
        return mRootDetail == null || mRootDetail.member == null ? 0 : mRootDetail.member.size();
    }

    static class MemberViewHolder extends RecyclerView.ViewHolder {
        final TextView mTvName;
        final TextView mTvPermission;
        final ImageView mIvAction;

        MemberViewHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvPermission = (TextView) itemView.findViewById(R.id.tv_permission);
            mIvAction = (ImageView) itemView.findViewById(R.id.iv_action);
        }
    }

    /**
     * Taps on a member row and on its action icon; both do nothing unless overridden.
     */
    public static class SimpleOnMemberClickListener {
        public void onClick(FolderMember member) {
        }

        public void onAction(FolderMember member) {
        }
    }
}
