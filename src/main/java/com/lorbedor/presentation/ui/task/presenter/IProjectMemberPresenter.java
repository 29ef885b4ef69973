/*
 * Each change names the project and the company by id, and the member as a ProjectMember, a
 * Contact list or a charger string. deleteMember carries a removeFromTasks flag, and
 * addProjectAdmin carries a list position and the admin flag to set.
 */
package com.lorbedor.presentation.ui.task.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.List;

/**
 * Member management of one project.
 */
public interface IProjectMemberPresenter extends IPresenter {

    void getProjectDetailById(String id);

    void addMember(List<Contact> contacts, String projectId, String companyId);

    void agreeSingleMember(ProjectMember pendingMemberModel, String projectId, String companyId);

    void deleteMember(ProjectMember member, String projectId, boolean removeFromTasks, String companyId);

    void addProjectAdmin(int position, String charger, String folderId, boolean isAdmin, String companyId);

    void setProjectCharger(ProjectMember member, String projectId, String companyId);
}
