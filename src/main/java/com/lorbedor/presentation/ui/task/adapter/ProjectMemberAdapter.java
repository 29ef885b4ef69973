/*
 * Reads rows directly from mProjectDetail.members. Each member's member_type picks the holder
 * type, and the two action listeners go into holder constructors, so they must be set before
 * holders are created. Both holder kinds receive canManage, which is true when the viewer is
 * either the charger or an admin.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.ui.task.viewholder.ProjectMemberViewHolder;

/**
 * The members of a project: member_type 1 rows are members, other rows are pending applications.
 */
public class ProjectMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_MEMBER = 1;
    private static final int TYPE_APPLY = 2;

    private final ProjectDetail mProjectDetail;
    private final boolean meIsCharger;
    private final boolean meIsAdmin;
    private ProjectMemberViewHolder.OnProjectMemberItemAction mOnProjectMemberItemAction;
    private TaskMemberApplyViewHolder.OnTaskMemberApplyItemAction mOnProjectMemberApplyItemAction;

    /**
     * The detail is held as given and nothing here notifies, so changes to its members list need a
     * notify from the caller.
     */
    public ProjectMemberAdapter(ProjectDetail projectDetail, boolean meIsCharger, boolean meIsAdmin) {
        mProjectDetail = projectDetail;
        this.meIsCharger = meIsCharger;
        this.meIsAdmin = meIsAdmin;
    }

    public void setOnProjectMemberItemAction(ProjectMemberViewHolder.OnProjectMemberItemAction action) {
        mOnProjectMemberItemAction = action;
    }

    public void setOnProjectMemberApplyItemAction(TaskMemberApplyViewHolder.OnTaskMemberApplyItemAction action) {
        mOnProjectMemberApplyItemAction = action;
    }

    public ProjectMember getItem(int position) {
        return mProjectDetail.members.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // For example, member_type 1 gives a member row, while 0 or 2 gives an application row.
        return getItem(position).member_type == 1 ? TYPE_MEMBER : TYPE_APPLY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_MEMBER) {
            return new ProjectMemberViewHolder(parent, mOnProjectMemberItemAction);
        }
        return new TaskMemberApplyViewHolder(parent, mOnProjectMemberApplyItemAction);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProjectMember member = getItem(position);
        // For example, an admin who is not the charger still gets canManage true.
        boolean canManage = meIsCharger || meIsAdmin;
        if (holder instanceof ProjectMemberViewHolder) {
            // Without a charge_user, no member is marked as charger; otherwise the member is
            // marked when the contactId values match.
            boolean isCharger = mProjectDetail.charge_user != null && TextUtils.equals(mProjectDetail.charge_user.contactId, member.contactId);
            ((ProjectMemberViewHolder) holder).bind(member, isCharger, canManage);
        } else {
            ((TaskMemberApplyViewHolder) holder).bind(member, canManage);
        }
    }

    @Override
    public int getItemCount() {
        // A null detail or a null members list gives no rows.
        return mProjectDetail == null || mProjectDetail.members == null ? 0 : mProjectDetail.members.size();
    }
}
