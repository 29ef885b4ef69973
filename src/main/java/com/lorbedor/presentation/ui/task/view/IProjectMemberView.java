/*
 * Callbacks a presenter uses to show a project's members and reflect changes to them. They cover
 * whole-list refreshes, a single addition, a new charger, and admin changes; refreshAdmin carries
 * a list position and whether admin was set.
 */
package com.lorbedor.presentation.ui.task.view;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.ui.base.IBaseView;
import java.util.List;

/**
 * The member list of one project.
 */
public interface IProjectMemberView extends IBaseView {

    void loadData(ProjectDetail projectDetail);

    void showRemoveMemberDialog(ProjectMember projectMember);

    void refreshMembers(List<ProjectMember> member);

    void refreshMemberForSingleAdd();

    void refreshAdminNoPos();

    void refreshCharger(Contact charger);

    void refreshAdmin(int pos, boolean setAdminOrNot);
}
